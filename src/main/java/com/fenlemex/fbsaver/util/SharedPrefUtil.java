package com.fenlemex.fbsaver.util;

import android.preference.PreferenceManager;

import com.fenlemex.fbsaver.AppManager;

/**
 * Reads the app's default shared preferences.
 */
public class SharedPrefUtil {

    public static boolean get(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AppManager.getInstance()).getBoolean(key, defaultValue);
    }
}
