package com.fenlemex.fbsaver.helper;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 时长助手
 */
public class DurationHelper {

    /**
     * SimpleDateFormat is not thread-safe, and these instances are shared. From an hour on the
     * hours are shown too: 3,723,000 ms formats as "01:02:03".
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    private static SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm:ss");

    static {
        // 时长不受本地时区偏移影响
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        hourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String format(long duration) {
        return (duration < 3600000 ? timeFormat : hourFormat).format(duration);
    }

    /**
     * A null or non-numeric string throws NumberFormatException.
     */
    public static String format(String duration) {
        return format(Long.parseLong(duration));
    }
}
