package com.fenlemex.fbsaver.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The type Base adapter.
 *
 */
public class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * The Context.
     */
    protected Context context;
    /**
     * The Request manager.
     */
    protected RequestManager requestManager;

    /**
     * Instantiates a new Base adapter.
     *
     *
     * @param context the context
     */
    public BaseAdapter(Context context) {
        // Glide.with ties image requests to this context's lifecycle, so loads stop when the
        // screen that owns it goes away.
        this.context = context;
        requestManager = Glide.with(context);
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns no holder; subclasses must override this before the adapter is attached.
        return null;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero rows unless a subclass overrides this.
        return 0;
    }

    /**
     * Gets drawable request builder.
     *
     * @param path the path
     * @return the drawable request builder
     */
    protected DrawableRequestBuilder<String> getDrawableRequestBuilder(String path) {
        // Loads a tenth-size preview first (a 1000x800 target gets a 100x80 thumbnail). Images
        // skip the memory cache, and only the cropped result is stored on disk.
        return requestManager.load(path)
                .thumbnail(0.1f)
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT);
    }

    /**
     * Gets bitmap request builder.
     *
     * @param path the path
     * @return the bitmap request builder
     */
    protected BitmapRequestBuilder<String, Bitmap> getBitmapRequestBuilder(String path) {
        // Same settings as the drawable builder, but always decodes to a Bitmap.
        return requestManager.load(path)
                .asBitmap()
                .thumbnail(0.1f)
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT);
    }

}
