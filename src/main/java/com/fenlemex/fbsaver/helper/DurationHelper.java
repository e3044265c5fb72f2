package com.fenlemex.fbsaver.helper;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 时长助手
 */
public class DurationHelper {

    /**
     * SimpleDateFormat is not thread-safe, and this instance is shared. Minutes wrap at an hour:
     * 3,725,000 ms formats as "02:05".
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    static {
        // 时长不受本地时区偏移影响
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String format(long duration) {
        return timeFormat.format(duration);
    }

    /**
     * A null or non-numeric string throws NumberFormatException.
     */
    public static String format(String duration) {
        return timeFormat.format(Long.valueOf(duration));
    }
}
