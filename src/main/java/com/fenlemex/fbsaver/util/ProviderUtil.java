package com.fenlemex.fbsaver.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.fenlemex.fbsaver.BuildConfig;

import java.io.File;

public class ProviderUtil {

    /**
     * The file's content Uri from the app's FileProvider, which the manifest declares.
     */
    public static Uri getUriByProvider(Context context, File file) {
        return FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", file);
    }
}
