package com.fenlemex.fbsaver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlemex.fbsaver.ui.ContentListActivity;
import com.fenlemex.fbsaver.ui.MainActivity;
import com.fenlemex.fbsaver.util.FileUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the tests share: waiting for background work, dialogs, saved files and screens.
 */
public class RoboHelper {

    /**
     * Runs the main looper while background work (Rx, downloads, Glide) finishes.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.call());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    public static void positive() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    public static void chooseItem(int position) {
        idle();
        dialog().getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * A file in /FSSaver/ with the given age order: a greater modified time is newer.
     */
    public static File savedFile(String name, long modified, int size) throws Exception {
        File file = new File(FileUtil.getDirectory("/FSSaver/"), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        file.setLastModified(modified * 1000000);
        return file;
    }

    /**
     * Opens the saved list from the browser's menu, as the user does.
     */
    public static ContentListActivity savedList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_saved);
        return next(main, ContentListActivity.class);
    }

    /**
     * Builds the screen that the activity started last, as Android would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().equals(cls.getName()));
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }
}
