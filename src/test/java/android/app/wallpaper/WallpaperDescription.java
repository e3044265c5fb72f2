package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this class of a later SDK; SDK 35 lacks it.
 */
public final class WallpaperDescription {
}
