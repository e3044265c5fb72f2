/*
 * Shows a list of image files as pages in a ViewPager, one zoomable PhotoView per page.
 * instantiateItem inflates a page, starts a Glide load that hides the spinner and sets the image,
 * and returns the page view itself as the page key, which isViewFromObject matches by identity.
 * setImages replaces the list. Because getItemPosition always answers POSITION_NONE, the pager
 * then rebuilds every page from the new list.
 */
package com.fenlemex.fbsaver.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.fenlemex.fbsaver.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PagerImageAdapter extends PagerAdapter {

    private List<File> files;
    /**
     * Holds only the most recently created page; each instantiateItem call overwrites it.
     */
    private View pageView;
    private LayoutInflater inflater;
    private RequestManager requestManager;

    public PagerImageAdapter(Context context) {
        files = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        pageView = inflater.inflate(R.layout.widget_photoview, container, false);

        File file = getItem(position);
        final PhotoView photoView = (PhotoView) pageView.findViewById(R.id.widget_photoview);
        final ProgressBar progressBar = (ProgressBar) pageView.findViewById(R.id.widget_progress);

        // The original file data is cached on disk and the memory cache is skipped; the spinner is
        // hidden only when the drawable arrives.
        requestManager.load(file)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        progressBar.setVisibility(View.GONE);
                        photoView.setImageDrawable(drawable);
                        // A minimum scale below 1 lets the user zoom the image out smaller than
                        // its fitted size.
                        photoView.setMinimumScale(0.8f);
                    }
                });
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public File getItem(int position){
        return files.get(position);
    }

    /**
     * Copies the caller's entries into the adapter's own list, so later changes to the passed list
     * do not change the pages.
     */
    public void setImages(List<File> files){
        this.files.clear();
        this.files.addAll(files);
        notifyDataSetChanged();
    }
}
