package com.fenlemex.fbsaver.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DisplayUtil {

    /**
     * The screen's width in pixels.
     */
    public static int getWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
