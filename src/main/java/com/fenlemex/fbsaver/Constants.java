/*
 * Holds shared string constants: setting keys, the package names of the Facebook and YouTube apps,
 * a config name, media type labels, a download count key, and wildcard MIME types for images and
 * video.
 */
package com.fenlemex.fbsaver;

public class Constants {
    public static final String INTRO = "intro";
    public static final String SETTING_PUSH_ENABLE = "push_enable";
    public static final String SETTING_PUSH_SOUND = "push_sound";


    public static final String VERSION = "version";

    public static final String PACKAGE_FACEBOOK = "com.facebook.katana";
    public static final String PACKAGE_YOUTUBE = "com.google.android.youtube";

    public static final String CONFIG = "facebook_saver";
    public static final String FILE_NAME = "file_name";
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String GIF = "gif";
    public static final String DOWNLOADED_CNT = "download_cnt";
    public static final String PATH = "path";

    /**
     * Unlike the keys above, these MIME patterns are not final, so any code can reassign them at
     * runtime.
     */
    public static String MIME_IMAGE = "image/*";
    public static String MIME_VIDEO = "video/*";


}
