/*
 * Shows saved image and video files as a grid of square thumbnails and lets the user open, delete,
 * share or inspect each one. The list items is the one piece of shared state: add and addAll
 * change it, getItemViewType sorts its entries into type 0 for "image" and 1 for anything else,
 * and onCreateViewHolder and onBindViewHolder pick the row layout and thumbnail loader by that
 * type. Every notify call reaches dataObserver, which shows the empty-state image and text only
 * while items is empty. The row holders handle taps and long-press option menus, and a confirmed
 * delete removes the file, the entry and its row together.
 */
package com.fenlemex.fbsaver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlemex.fbsaver.Constants;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.custom.SquareImageView;
import com.fenlemex.fbsaver.helper.DialogHelper;
import com.fenlemex.fbsaver.helper.MediaStoreHelper;
import com.fenlemex.fbsaver.model.FileData;
import com.fenlemex.fbsaver.model.FileInfo;
import com.fenlemex.fbsaver.ui.ImagePagerActivity;
import com.fenlemex.fbsaver.util.DisplayUtil;
import com.fenlemex.fbsaver.util.IntentUtil;
import com.fenlemex.fbsaver.util.ProviderUtil;
import com.fenlemex.fbsaver.util.ScanFileUtil;
import com.fenlemex.fbsaver.util.ToastUtil;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContentListAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private List<FileData> items;
    /**
     * Edge length in pixels of each thumbnail request, a third of the width DisplayUtil reports; a
     * width of 1080 gives 360.
     */
    private int thumbSize;

    /**
     * Only full changes, inserts and removals refresh the empty views; range changes and moves are
     * not overridden, since neither alters the item count.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyViews();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyViews();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyViews();
        }
    };

    public ContentListAdapter(@NonNull Context context, ImageView emptyImage, TextView emptyText) {
        super(context);
        this.emptyImageView = emptyImage;
        this.emptyTextView = emptyText;
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        thumbSize = DisplayUtil.getWidth((Activity)context)/3;
        // Registering before notifyDataSetChanged lets that call reach onChanged at once, so the
        // empty views start out VISIBLE while items is still empty.
        registerAdapterDataObserver(dataObserver);
        notifyDataSetChanged();
    }

    /**
     * New entries go to the front, so the newest file shows first. The first entry into an empty
     * list triggers a full refresh, and later ones signal a single insert at index 0; both paths
     * reach dataObserver and hide the empty views.
     */
    public void add(@NonNull FileData fileData) {
        if (items.isEmpty()) {
            items.add(fileData);
            notifyDataSetChanged();
        }
        else {
            items.add(0, fileData);
            notifyItemInserted(0);
        }
    }

    /**
     * Replaces the whole list and keeps the input order. The type comes from a case-sensitive
     * substring test: "a.jpg" and "a.jpg.bak" become image, "b.mp4" becomes video, and "c.JPG" or
     * "d.png" are dropped. An empty input leaves items empty and shows the empty views.
     */
    public void addAll(@NonNull List<File> files) {
        items.clear();
        for (File file : files) {
            if (file.getName().contains(".jpg"))
                items.add(new FileData(file, "image"));
            else if (file.getName().contains(".mp4"))
                items.add(new FileData(file, "video"));
        }

        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0..getItemCount()-1; the holders check for the -1
     * from getAdapterPosition before calling this.
     */
    public FileData getItem(int position) {return items.get(position);}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType: 0 gives the image row and any other value gives the
        // video row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.fragment_list_image_row, parent, false);
            holder = new ImageViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.fragment_list_video_row, parent, false);
            holder = new VideoViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's class matches fileData.type, because both come from getItemViewType for
        // this same position.
        final FileData fileData = getItem(position);
        if (holder instanceof ImageViewHolder) {

            ((ImageViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            // The progress bar is shown before each load and hidden by the listener on success or
            // failure. Returning false from both callbacks leaves Glide to put the result or error
            // drawable into the view as usual. override asks for a thumbSize square, for example
            // 360x360, rather than the full-size file.
            getDrawableRequestBuilder(fileData.file.getPath())
                    .override(thumbSize, thumbSize)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            ((ImageViewHolder) holder).progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            ((ImageViewHolder) holder).progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(((ImageViewHolder) holder).imageView);
        }
        else {
            ((VideoViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            // Video rows load through the bitmap builder from BaseAdapter, with the same square
            // size and progress handling as image rows.
            getBitmapRequestBuilder(fileData.file.getPath())
                    .override(thumbSize, thumbSize)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            ((VideoViewHolder) holder).progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            ((VideoViewHolder) holder).progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(((VideoViewHolder) holder).imageView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact "image" maps to 0; "video", any other string and null all map to 1.
        return TextUtils.equals(getItem(position).type, "image") ? 0 : 1;
    }

    /**
     * Both empty-state views are visible only when items has no entries, and a single entry turns
     * both to GONE.
     */
    private void updateEmptyViews() {
        int visibility;
        if (items.isEmpty())
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;

        emptyImageView.setVisibility(visibility);
        emptyTextView.setVisibility(visibility);
    }

    /**
     * Holds one image row: a tap opens ImagePagerActivity with the file path, and a long press
     * offers the options in options_image.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.square_image)
        SquareImageView imageView;
        @BindView(R.id.row_list_bg)
        SquareImageView bg;
        @BindView(R.id.widget_progress)
        ProgressBar progressBar;

        private Intent viewIntent;

        public ImageViewHolder(View itemView){
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding class,
            // so it must run before any of them is used.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 while the row is being removed or an update is
                    // still waiting for layout, and this check keeps that value away from getItem.
                    int position = getAdapterPosition();
                    if (position >= 0) {
                        File file = getItem(position).file;
                        viewIntent = new Intent(context, ImagePagerActivity.class);
                        viewIntent.putExtra("path", file.getPath());
                        context.startActivity(viewIntent);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position passed to onSelection is the index of the chosen option, not
                    // the row. The row is read again with getAdapterPosition when an option is
                    // picked, because the list can change while the dialog is open.
                    DialogHelper.showOptionList(context, R.array.options_image, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            final int adapterPosition = getAdapterPosition();
                            if (adapterPosition >= 0) {
                                final File file = getItem(adapterPosition).file;
                                // The case numbers follow the order of entries in options_image,
                                // so reordering that array changes which action each choice runs.
                                switch (position) {
                                    case 0://delete
                                        DialogHelper.showDelete(context, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Nothing changes unless the file is really deleted.
                                                // The entry is removed from items before
                                                // notifyItemRemoved so the count the RecyclerView
                                                // reads already matches. The removal also reaches
                                                // dataObserver, which shows the empty views when the
                                                // last row goes, and ScanFileUtil is then called
                                                // with the deleted file.
                                                if (file.delete()) {
                                                    ToastUtil.getInstance().show(R.string.delete_complete);
                                                    items.remove(adapterPosition);
                                                    notifyItemRemoved(adapterPosition);
                                                    ScanFileUtil.SingleMediaScan(context, file);
                                                }
                                            }
                                        }, null);
                                        break;
                                    case 1://send
                                        IntentUtil.sendMedia(context, file, Constants.MIME_IMAGE, R.string.app_name);
                                        break;
                                    case 2://spread
                                        // Same share as option 1, but aimed at one fixed package
                                        // name.
                                        IntentUtil.sendMediaWithPackage(context, file, Constants.MIME_IMAGE, R.string.app_name, "com.facebook.katana");
                                        break;
                                    case 3://info
                                        FileInfo fi = MediaStoreHelper.getFileInfo("image", file.getPath());
                                        // getFileInfo can return null, and in that case no dialog
                                        // is shown.
                                        if (fi != null)
                                            DialogHelper.showFileInfo(context, fi);
                                        break;
                                }
                            }
                        }
                    });
                    // Returning true consumes the long-click, so the row's tap does not fire too.
                    return true;
                }
            });
        }
    }

    /**
     * Video counterpart of ImageViewHolder, with an extra icon view, a player intent on tap and
     * the options_video menu; its delete flow matches the image row.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.square_image)
        SquareImageView imageView;
        @BindView(R.id.row_list_vicon)
        ImageView icon;
        @BindView(R.id.row_list_bg)
        SquareImageView bg;
        @BindView(R.id.widget_progress)
        ProgressBar progressBar;
        public VideoViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            // icon is made visible once, when the holder is created. This holder only ever serves
            // video rows, so binding never has to reset it.
            icon.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position >= 0) {
                        File file = getItem(position).file;
                        // The player gets the Uri that ProviderUtil builds for the file, not the
                        // file's raw path.
                        Uri uri = ProviderUtil.getUriByProvider(context, file);
                        IntentUtil.playVideoIntent(context, uri, R.string.tab_video);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogHelper.showOptionList(context, R.array.options_video, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            final int adapterPosition = getAdapterPosition();
                            if (adapterPosition >= 0) {
                                final File file = getItem(adapterPosition).file;
                                // The cases follow the order of options_video and mirror the image
                                // menu, using the video MIME type and "video" for the info lookup.
                                switch (position) {
                                    case 0://delete
                                        DialogHelper.showDelete(context, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                if (file.delete()) {
                                                    ToastUtil.getInstance().show(R.string.delete_complete);
                                                    items.remove(adapterPosition);
                                                    notifyItemRemoved(adapterPosition);
                                                    ScanFileUtil.SingleMediaScan(context, file);
                                                }
                                            }
                                        }, null);
                                        break;
                                    case 1://send
                                        IntentUtil.sendMedia(context, file, Constants.MIME_VIDEO, R.string.app_name);
                                        break;
                                    case 2://spread
                                        IntentUtil.sendMediaWithPackage(context, file, Constants.MIME_VIDEO, R.string.app_name, "com.facebook.katana");
                                        break;
                                    case 3://info
                                        FileInfo fi = MediaStoreHelper.getFileInfo("video", file.getPath());
                                        if (fi != null)
                                            DialogHelper.showFileInfo(context, fi);
                                        break;
                                }
                            }
                        }
                    });
                    return true;
                }
            });
        }
    }
}
