/*
 * Gathers display details for one image or video file into String fields, using Exif for images
 * and MediaMetadataRetriever for videos. It also records the file's name, full path, parent folder
 * and a short human-readable size. isImage records which constructor ran and decides which extra
 * field is filled, orientation or duration.
 */
package com.fenlemex.fbsaver.model;

import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.webkit.MimeTypeMap;

import com.fenlemex.fbsaver.AppManager;
import com.fenlemex.fbsaver.helper.DurationHelper;

import java.io.File;

public class FileInfo {
    public String displayName;
    public String path;
    public String data;
    public String width;
    public String height;
    public String duration;
    public String orientation;
    public String size;
    public String mimeType;
    public boolean isImage;

    // 图片
    public FileInfo(ExifInterface exif, String data) {
        // Exif values come back as text, or null when a tag is absent, so width, height and
        // orientation may be null.
        this.width = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
        this.height = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
        this.orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

        File file = new File(data);
        this.displayName = file.getName();
        // data keeps the full path, while path, set below, holds only the parent folder.
        this.data = file.getPath();
        // For /sdcard/FSSaver/a.jpg the extension is jpg and the type image/jpeg; with no
        // extension, mimeType is set to empty text instead of being looked up.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(data);
        if (!TextUtils.isEmpty(fileExtension)) {
            this.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        } else {
            this.mimeType = "";
        }
        // A missing file reports length 0, so its size shows as zero bytes.
        this.size = Formatter.formatShortFileSize(AppManager.getInstance(), file.length());
        this.isImage = true;
        this.path = file.getParent();

    }

    // 视频
    public FileInfo(MediaMetadataRetriever mmr, String data) {
        // Duration is milliseconds as text, or null when the file has none.
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        this.width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        this.height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // Unlike the image constructor, the MIME type here comes from the container metadata, not
        // the file extension.
        this.mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);

        File file = new File(data);
        this.displayName = file.getName();
        this.data = file.getPath();
        this.size = Formatter.formatShortFileSize(AppManager.getInstance(), file.length());
        // For example, "125000" becomes "02:05"; a missing duration becomes "".
        this.duration = TextUtils.isEmpty(duration) ? "" : DurationHelper.format(duration);
        this.isImage = false;
        this.path = file.getParent();
    }
}
