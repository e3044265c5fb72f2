/*
 * Builds and at once shows MaterialDialog popups with white text on the app background colour.
 * Each static method takes a Context plus resource ids or callbacks and returns nothing, so
 * callers learn the user's choice only through the callbacks they pass. showFileInfo fills an
 * inflated layout from a FileInfo and shows either the orientation row or the duration row, chosen
 * by isImage. The other methods build a delete confirmation, a general confirmation, a text input
 * and a plain item list.
 */
package com.fenlemex.fbsaver.helper;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.model.FileInfo;

import java.io.File;

/**
 * 对话框助手，统一显示各种对话框
 */
public class DialogHelper {

    public static void showFileInfo(Context context, FileInfo fileInfo) {
        // Inflated with no parent because the dialog's customView attaches it later, so the root
        // layout params from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_file_info, null);
        TextView title = (TextView) view.findViewById(R.id.file_info_title);
        TextView size = (TextView) view.findViewById(R.id.file_info_size);
        TextView resolution = (TextView) view.findViewById(R.id.file_info_resolution);
        TextView mimeType = (TextView) view.findViewById(R.id.file_info_mime_type);
        TextView orientation = (TextView) view.findViewById(R.id.file_info_orientation);
        TextView duration = (TextView) view.findViewById(R.id.file_info_duration);
        TextView path = (TextView) view.findViewById(R.id.file_info_path);

        String strTitle = context.getString(R.string.file_info_title, fileInfo.displayName);
        String strSize = context.getString(R.string.file_info_size, fileInfo.size);
        String strResolution = context.getString(R.string.file_info_resolution, fileInfo.width, fileInfo.height);
        String strMimeType = context.getString(R.string.file_info_mime_type, fileInfo.mimeType);
        // Shows the folder relative to external storage: for /storage/emulated/0/FSSaver/a.jpg
        // with storage root /storage/emulated/0, the parent /storage/emulated/0/FSSaver becomes
        // /FSSaver.
        String strPath = context.getString(R.string.file_info_path, new File(fileInfo.data).getParent()
                .replace(Environment.getExternalStorageDirectory().getPath(), ""));

        title.setText(strTitle);
        size.setText(strSize);
        resolution.setText(strResolution);
        mimeType.setText(strMimeType);
        path.setText(strPath);

        // Images show the Exif orientation value and hide the duration row, and videos do the
        // reverse, so exactly one of the two rows is visible.
        if (fileInfo.isImage) {
            orientation.setVisibility(View.VISIBLE);
            duration.setVisibility(View.GONE);
            String strOrientation = context.getString(R.string.file_info_orientation, fileInfo.orientation);
            orientation.setText(strOrientation);
        } else {
            orientation.setVisibility(View.GONE);
            duration.setVisibility(View.VISIBLE);
            String strDuration = context.getString(R.string.file_info_duration, fileInfo.duration);
            duration.setText(strDuration);
        }

        // The true passed to customView wraps the view in a scroll container, so long paths and
        // many rows still fit on small screens.
        new MaterialDialog.Builder(context)
                .title(R.string.file_info)
                .customView(view, true)
                .positiveText(android.R.string.ok)
                .positiveColor(Color.WHITE)
                .titleColor(Color.WHITE)
                .backgroundColorRes(R.color.background_color)
                .show();
    }

    /**
     * Asks the user to confirm a delete. okCallback runs on Yes and cancelCallback on Cancel, so
     * the caller decides what each button does.
     */
    public static void showDelete(Context context,
                                  MaterialDialog.SingleButtonCallback okCallback,
                                  MaterialDialog.SingleButtonCallback cancelCallback) {
        new MaterialDialog.Builder(context)
                .content(R.string.ask_delete)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.cancel)
                .onPositive(okCallback)
                .onNegative(cancelCallback)
                .contentColor(Color.WHITE)
                .negativeColor(Color.WHITE)
                .positiveColor(Color.WHITE)
                .backgroundColorRes(R.color.background_color)
                .show();
    }

    /**
     * content is a string resource id. Only the OK button gets a callback, so Cancel runs no
     * caller code.
     */
    public static void showAsk(Context context, int content, MaterialDialog.SingleButtonCallback okCallback) {
        new MaterialDialog.Builder(context)
                .content(content)
                .negativeText(android.R.string.cancel)
                .positiveText(android.R.string.ok)
                .contentColor(Color.WHITE)
                .positiveColor(Color.WHITE)
                .negativeColor(Color.WHITE)
                .backgroundColorRes(R.color.background_color)
                .onPositive(okCallback)
                .show();
    }

    /**
     * title and hintRes are resource ids, but the hint is resolved to text here while the title id
     * is passed through.
     */
    public static void showInputDialog(Context context, int title, int hintRes, String defaultValue,
                                       MaterialDialog.InputCallback callback) {
        // The false given to input means an empty field cannot be submitted, and the callback
        // receives the entered text. Touching outside does not close this dialog, so the user has
        // to pick a button.
        new MaterialDialog.Builder(context)
                .title(title)
                .canceledOnTouchOutside(false)
                .input(context.getString(hintRes), defaultValue, false, callback)
                .negativeText(android.R.string.cancel)
                .titleColor(Color.WHITE)
                .contentColor(Color.WHITE)
                .negativeColor(Color.WHITE)
                .positiveColor(Color.WHITE)
                .widgetColor(Color.WHITE)
                .backgroundColorRes(R.color.background_color)
                .show();
    }

    /**
     * Same shape as showAsk but with the fixed wallpaper message, and the callback runs only on
     * OK.
     */
    public static void showWallpaper(Context context,
                                     MaterialDialog.SingleButtonCallback callback) {
        new MaterialDialog.Builder(context)
                .content(R.string.wallpaper_set_msg)
                .negativeText(android.R.string.cancel)
                .positiveText(android.R.string.ok)
                .onPositive(callback)
                .contentColor(Color.WHITE)
                .positiveColor(Color.WHITE)
                .negativeColor(Color.WHITE)
                .backgroundColorRes(R.color.background_color)
                .show();
    }

    /**
     * options is an array resource id of item labels, and the callback gets the tapped position
     * and its text. No buttons are added, so a choice is made by tapping a row.
     */
    public static void showOptionList(Context context, int options, MaterialDialog.ListCallback callback) {
        new MaterialDialog.Builder(context)
                .items(options)
                .itemsCallback(callback)
                .itemsColor(Color.WHITE)
                .backgroundColorRes(R.color.background_color)
                .show();
    }

}
