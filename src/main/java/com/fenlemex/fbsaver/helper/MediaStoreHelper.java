/*
 * Builds a FileInfo for a path. It reads video metadata with MediaMetadataRetriever when mediaType
 * is exactly "video", and Exif data for anything else.
 */
package com.fenlemex.fbsaver.helper;

import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.fenlemex.fbsaver.model.FileInfo;

/**
 * 操作系统媒体库的帮助类
 */
public class MediaStoreHelper {

    public static FileInfo getFileInfo(String mediaType, String path) {
        FileInfo fileInfo = null;
        if (TextUtils.equals(mediaType, "video")) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(path);
            fileInfo = new FileInfo(mmr, path);
            // The retriever is released only after FileInfo has read from it, and a failure while
            // releasing is ignored.
            try {
                mmr.release();
            } catch (Exception e) {

            }
        } else {
            // Any exception while reading Exif leaves fileInfo null, so callers get null for
            // images that cannot be read.
            try {
                ExifInterface exif = new ExifInterface(path);
                fileInfo = new FileInfo(exif, path);
            } catch (Exception e) {

            }
        }
        return fileInfo;
    }
}
