package com.fenlemex.fbsaver.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenlemex.fbsaver.Constants;
import com.fenlemex.fbsaver.R;

import java.io.File;

/**
 * Choosers that hand a saved file to other apps, with read permission on its content Uri.
 */
public class IntentUtil {

    public static void playVideoIntent(Context context, Uri uri, int title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, Constants.MIME_VIDEO);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(title)));
    }

    public static void sendMedia(Context context, File file, String mimeType, int title) {
        context.startActivity(Intent.createChooser(getSendIntent(context, file, mimeType), context.getString(title)));
    }

    /**
     * Sends to the one app of the package; a toast says when it is not installed.
     */
    public static void sendMediaWithPackage(Context context, File file, String mimeType, int title, String packageName) {
        Intent intent = getSendIntent(context, file, mimeType);
        intent.setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(title)));
        } else {
            ToastUtil.getInstance().show(R.string.app_not_installed);
        }
    }

    private static Intent getSendIntent(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, ProviderUtil.getUriByProvider(context, file));
        intent.setType(mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
