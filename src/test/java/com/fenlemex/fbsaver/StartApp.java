/*
 * Launches the app through the package manager's launch intent, the way a home screen would. It
 * then prints the started activity's class, its action bar title, the last URL loaded into its web
 * view and each toolbar menu title. Nothing is asserted, so the test passes whenever startup
 * throws nothing, and its output is for reading.
 */
package com.fenlemex.fbsaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (mvn -B test -Dtest=StartApp) and prints its main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launch intent names the activity declared as the launcher entry, so no activity
        // class is written into the test.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Idling the main looper lets work posted during startup run before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("activity: " + activity.getClass().getName());
        // The cast requires the launcher activity to be an AppCompatActivity with a support action
        // bar; any other activity makes this line throw.
        System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        System.out.println("page: " + shadowOf((WebView) activity.findViewById(R.id.widget_webview)).getLastLoadedUrl());
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
    }
}
