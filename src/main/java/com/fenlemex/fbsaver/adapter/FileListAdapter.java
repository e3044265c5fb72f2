/*
 * Drives a RecyclerView grid of files, each wrapped as a FileData with a type and a selected flag.
 * addAll replaces the list, while row taps and selectAll change the selection. fileDelete collects
 * the selected entries and deletes their files on background threads, then drops the deleted
 * entries on the main thread. An observer registered in the constructor shows the empty-state
 * image and text whenever the list is reset, grows or shrinks. Thumbnails are square at a third of
 * the screen width, so a 1080-pixel-wide screen gives 360-pixel cells.
 */
package com.fenlemex.fbsaver.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.custom.SquareImageView;
import com.fenlemex.fbsaver.model.FileData;
import com.fenlemex.fbsaver.util.DisplayUtil;
import com.fenlemex.fbsaver.util.ScanFileUtil;
import com.fenlemex.fbsaver.util.ToastUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter<FileListAdapter.ViewHolder> {

    private List<FileData> items;
    private LayoutInflater inflater;
    private int thumbSize;

    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * Carries the list of deleted entries from the deleting thread to the main-thread subscriber;
     * fileDelete replaces it on each call.
     */
    private PublishSubject<List<FileData>> deleteSubject = PublishSubject.create();

    /**
     * Re-checks emptiness after resets, inserts and removals. Range changes are not handled,
     * because a change in place leaves the item count as it was.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }
    };

    public FileListAdapter(Context context, ImageView emptyImage, TextView emptyText) {
        super(context);
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        // The context must be an Activity or this cast fails. For example, a width of 1080 gives
        // thumbSize 360.
        thumbSize = DisplayUtil.getWidth((Activity) context) / 3;

        // The observer is registered before the notify, so this first notify already runs
        // updateEmptyState with an empty list and shows the empty views.
        registerAdapterDataObserver(dataObserver);
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends, and tags every file with the same type. Because new FileData
     * objects take the place of the old ones, earlier selections are lost.
     */
    public void addAll(String type, List<File> files){
        items.clear();
        for (File file : files){
            FileData data = new FileData(file, type);
            items.add(data);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean isSelected){
        for (FileData data : items){
            data.selected = isSelected;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, since no entry is found unselected.
     */
    public boolean isSelectedAll(){
        boolean selectedAll = true;
        for (FileData data : items){
            if (!data.selected){
                selectedAll = false;
            }
        }
        return selectedAll;
    }

    /**
     * Returns false for an empty list and true as soon as any one entry is selected.
     */
    public boolean deleteReady(){
        boolean isDeleteReady = false;
        if (getItemCount() > 0){
            for (FileData data : items){
                if (data.selected){
                    isDeleteReady = true;
                }
            }
        }
        return isDeleteReady;
    }

    /**
     * Shows a non-cancelable progress dialog whose maximum stays at zero until the number of
     * selected files is known on the worker thread.
     */
    public void fileDelete(){
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.option_delete)
                .progressNumberFormat("%1d/%2d")
                .progressPercentFormat(NumberFormat.getPercentInstance())
                .progress(false, 0, true)
                .progressIndeterminateStyle(true)
                .cancelable(false)
                .theme(Theme.LIGHT)
                .show();

        // A fresh subject per deletion so earlier subscribers are not triggered again
        deleteSubject = PublishSubject.create();

        // Subscribed before the deletion starts, so its result cannot pass unseen.
        deleteSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FileData>>() {
                    @Override
                    public void accept(List<FileData> fileDataList) throws Exception {
                        dialog.dismiss();
                        // The dialog is closed first; only the entries reported as deleted leave
                        // the list, so entries whose delete failed stay visible and stay selected.
                        items.removeAll(fileDataList);
                        notifyDataSetChanged();
                        ToastUtil.getInstance().show(R.string.delete_complete);
                    }
                });

        // Filtering runs on a computation thread, and toList gathers the selected entries into one
        // list. That list is then handled on a new thread, so the file deletions never run on the
        // main thread.
        Observable.fromIterable(items)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .filter(new Predicate<FileData>() {
                    @Override
                    public boolean test(FileData data) throws Exception {
                        return data.selected;
                    }
                })
                .toList()
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<List<FileData>>() {
                    @Override
                    public void accept(List<FileData> fileDataList) throws Exception {
                        int size = fileDataList.size();
                        // With 3 selected files the maximum becomes 3. Progress advances once per
                        // file whether or not its delete succeeded, so the bar still reaches 3/3
                        // if one fails.
                        dialog.setMaxProgress(size);
                        List<FileData> deleted = new ArrayList<>();
                        for (FileData data : fileDataList){
                            // Only entries whose file was deleted are reported and leave the list.
                            if (data.file.delete())
                                deleted.add(data);
                            // Called for every selected file, deleted or not, before progress
                            // advances.
                            ScanFileUtil.scan(context, data.file.getAbsolutePath());
                            dialog.incrementProgress(1);
                        }
                        // Passes the deleted entries to the main-thread subscriber above.
                        deleteSubject.onNext(deleted);
                    }
                });
    }

    public FileData getItem(int position){
        return items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_list_row, parent ,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FileData item = getItem(position);
        // TextUtils.equals also accepts a null type, which compares unequal, so the video icon
        // stays hidden.
        boolean isVideo = TextUtils.equals(item.type, "video");

        holder.icon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The overlay shows for selected rows; a tap changes the flag and rebinds, so this line is
        // what makes a selection visible.
        holder.bg.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        // Every bind shows the spinner again; the listener below hides it on both success and
        // failure.
        holder.progressBar.setVisibility(View.VISIBLE);

        // Loads a square bitmap of thumbSize, shows a one-tenth-size preview first, skips the
        // memory cache and caches only the resized result on disk.
        requestManager.load(item.file.getPath())
                .asBitmap()
                .override(thumbSize, thumbSize)
                .thumbnail(0.1f)
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false leaves Glide's normal handling of the target in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void updateEmptyState(){
        // The empty views are visible only while the list has no entries.
        int stateVisibility = items.isEmpty() ? View.VISIBLE : View.GONE;
        emptyImage.setVisibility(stateVisibility);
        emptyText.setVisibility(stateVisibility);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.square_image) SquareImageView imageView;
        @BindView(R.id.row_list_bg) SquareImageView bg;
        @BindView(R.id.row_list_vicon) ImageView icon;
        @BindView(R.id.widget_progress) ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is negative (NO_POSITION) while the holder has no valid
                    // position, so such taps are ignored.
                    int position = getAdapterPosition();
                    if (position >= 0) {
                        FileData data = getItem(position);
                        boolean selected = !data.selected;

                        imageView.setSelected(selected);
                        // Writes into the same entry as data. notifyItemChanged then rebinds the
                        // row, which shows or hides the selection overlay from the new flag.
                        items.get(position).selected = selected;
                        notifyItemChanged(position);
                    }
                }
            });
        }
    }
}
