package com.fenlemex.fbsaver.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Tells the media store of a new, changed or removed file.
 */
public class ScanFileUtil {

    public static void SingleMediaScan(Context context, String path) {
        scan(context, path);
    }

    public static void SingleMediaScan(Context context, File file) {
        scan(context, file.getPath());
    }

    /**
     * A path that no longer exists leaves the media store too.
     */
    public static void scan(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
