package com.fenlemex.fbsaver.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fenlemex.fbsaver.AppManager;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.ui.ContentListActivity;

/**
 * Tells of a finished download; a tap opens the saved list.
 */
public class NotificationUtil {

    private static final NotificationUtil instance = new NotificationUtil();

    public static NotificationUtil getInstance() {
        return instance;
    }

    public void showSucess(String name, String path) {
        Context context = AppManager.getInstance();
        Intent intent = new Intent(context, ContentListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_file_download_white_24dp)
                .setContentTitle(context.getString(R.string.download_complete))
                .setContentText(name)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(path.hashCode(), notification);
    }
}
