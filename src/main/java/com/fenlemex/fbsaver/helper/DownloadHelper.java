/*
 * Downloads a URL into an FSSaver folder with FileDownloader and shows an ongoing progress
 * notification while it runs. A single instance, created through a holder class, keeps the system
 * NotificationManager taken from the application object. On completion the notification is
 * removed, the file is media-scanned, its path is posted on the shared Otto bus, and a success
 * notification follows if push_enable allows it. On error the notification is removed and a toast
 * shows the error message.
 */
package com.fenlemex.fbsaver.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.fenlemex.fbsaver.AppManager;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.util.FileUtil;
import com.fenlemex.fbsaver.util.NotificationUtil;
import com.fenlemex.fbsaver.util.ScanFileUtil;
import com.fenlemex.fbsaver.util.SharedPrefUtil;
import com.fenlemex.fbsaver.util.ToastUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 下载帮助类，显示通知
 */
public class DownloadHelper {

    private NotificationManager notificationManager;

    public static DownloadHelper getInstance() {
        return DownloadHelper.DownloadHolder.instance;
    }

    private DownloadHelper() {
        notificationManager = (NotificationManager) AppManager.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void download(final Context context, String url, String extension) {
        // The start time also becomes the notification id through (int) time, which keeps its low
        // 32 bits. Each callback of this download uses the same id, so every update replaces one
        // notification.
        final long time = System.currentTimeMillis();
        // Ongoing, not auto-cancelled notifications cannot be swiped away, so they are removed
        // explicitly in completed and error.
        final Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_file_download_white_24dp)
                .setWhen(time)
                .setAutoCancel(false)
                .setOngoing(true);

        // 由文件后缀动态生成文件名
        String filename = FileUtil.getName(extension);
        File file = new File(FileUtil.getDirectory("/FSSaver/"), filename);
        // Progress callbacks arrive at most once every 1000 ms, which limits how often the
        // notification is rebuilt. One automatic retry is made before error is reported.
        FileDownloader.getImpl().create(url)
                .setPath(file.getPath())
                .setCallbackProgressMinInterval(1000)
                .setAutoRetryTimes(1)
                .setListener(new FileDownloadListener() {
                    // pending, paused and warn are left empty, so the notification changes only on
                    // progress, completion and error.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // setProgress takes max, current and an indeterminate flag: 250,000 of
                        // 1,000,000 bytes draws a quarter-full bar.
                        builder.setProgress(totalBytes, soFarBytes, false);
                        builder.setContentTitle("Downloading...");
                        notificationManager.notify((int) time, builder.build());
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        notificationManager.cancel((int) time);
                        String name = task.getFilename();
                        String path = task.getPath();
                        // 更新系统数据库，并通知图库更新
                        ScanFileUtil.SingleMediaScan(context, path);
                        // The path String itself is the event, and Otto delivers by type, so
                        // subscribers must listen for String.
                        BusProvider.getInstance().post(path);
                        // The success notification is gated by the push_enable preference, with
                        // true passed as its fallback.
                        if (SharedPrefUtil.get("push_enable", true)) {
                            NotificationUtil.getInstance()
                                    .showSucess(name, path);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // The ongoing progress notification is cancelled here too, as on completion.
                        notificationManager.cancel((int) time);
                        // Falls back to fixed text when the Throwable has no message, so a toast
                        // appears on every error.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.getInstance().show(e.getMessage());
                        } else {
                            ToastUtil.getInstance().show("unknown error");
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
    }

    /**
     * The JVM initialises this holder on first access from getInstance, creating the instance once
     * without explicit locking.
     */
    private static class DownloadHolder {
        private static final DownloadHelper instance = new DownloadHelper();
    }
}
