/*
 * Glide calls applyOptions while building its shared instance to set the disk cache and the decode
 * format; registerComponents adds nothing.
 */
package com.fenlemex.fbsaver.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * 将Glide的缓存存储在应用自己专属的目录下，并将缓存目录的大小设为10MB。
 */
public class CustomGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 10 * 1024 * 1024 is 10,485,760 bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 10 * 1024 * 1024));
        // ARGB_8888 uses four bytes per pixel, trading memory for full colour and alpha.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
