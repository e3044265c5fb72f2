package com.fenlemex.fbsaver;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * The application; its instance serves as the Context of helpers and utils.
 */
public class AppManager extends Application {

    private static AppManager instance;

    public static AppManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileDownloader.setup(this);
    }
}
