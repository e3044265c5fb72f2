package com.fenlemex.fbsaver.util;

import android.os.Environment;
import android.text.TextUtils;

import com.fenlemex.fbsaver.Constants;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saved files: their names, their folder and their lists.
 */
public class FileUtil {

    /**
     * A new name from the current time, e.g. 1500000000000.mp4.
     */
    public static String getName(String extension) {
        return System.currentTimeMillis() + extension;
    }

    /**
     * The folder under external storage, made when missing.
     */
    public static File getDirectory(String name) {
        File directory = new File(Environment.getExternalStorageDirectory(), name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * The saved files of the type ("image": .jpg, "video": .mp4), newest first, read on an io
     * thread.
     */
    public static Observable<List<File>> getFiles(final String type) {
        return Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                String extension = TextUtils.equals(type, Constants.VIDEO) ? ".mp4" : ".jpg";
                List<File> files = new ArrayList<>();
                File[] all = getDirectory("/FSSaver/").listFiles();
                for (File file : all == null ? new File[0] : all) {
                    if (file.getName().endsWith(extension)) {
                        files.add(file);
                    }
                }
                Collections.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                return files;
            }
        }).subscribeOn(Schedulers.io());
    }
}
