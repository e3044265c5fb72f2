package com.fenlemex.fbsaver.util;

import android.widget.Toast;

import com.fenlemex.fbsaver.AppManager;

/**
 * Short toasts over the application context.
 */
public class ToastUtil {

    private static final ToastUtil instance = new ToastUtil();

    public static ToastUtil getInstance() {
        return instance;
    }

    public void show(String message) {
        Toast.makeText(AppManager.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public void show(int resId) {
        show(AppManager.getInstance().getString(resId));
    }
}
