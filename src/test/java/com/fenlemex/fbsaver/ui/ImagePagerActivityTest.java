/*
 * Opens the pager from the second image of the saved list and checks the title counter, the page
 * shown and the wallpaper set. The bitmaps are 10, 20 and 30 px square, so a width tells which
 * image is showing. Files a, b and c have modified times 3, 2 and 1, so the list and the pager
 * order them a, b, c.
 */
package com.fenlemex.fbsaver.ui;

import static com.fenlemex.fbsaver.RoboHelper.next;
import static com.fenlemex.fbsaver.RoboHelper.positive;
import static com.fenlemex.fbsaver.RoboHelper.savedFile;
import static com.fenlemex.fbsaver.RoboHelper.savedList;
import static com.fenlemex.fbsaver.RoboHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenlemex.fbsaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    @Test
    public void pagesThroughSavedImagesAndSetsTheShownOneAsWallpaper() throws Exception {
        savedFile("a.jpg", 3, 10);
        savedFile("b.jpg", 2, 20);
        savedFile("c.jpg", 1, 30);
        final ContentListActivity list = savedList();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView grid = (RecyclerView) ((ViewGroup) list.viewPager.getChildAt(0)).findViewById(R.id.widget_recyclerview);
                // The click runs inside the poll so it happens once row 1 is laid out;
                // performClick's true return, meaning a listener took it, ends the wait.
                return grid.findViewHolderForAdapterPosition(1) != null
                        && grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            }
        });
        final ImagePagerActivity activity = next(list, ImagePagerActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.viewPager.getAdapter().getCount() == 3 && shown(activity) != null;
            }
        });
        // Row 1 of the sorted list is b.jpg, 20 px wide, shown as page "2 / 3".
        assertEquals("2 / 3", activity.titleText.getText().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(20, shown(activity).getIntrinsicWidth());

        activity.viewPager.setCurrentItem(2);
        assertEquals("3 / 3", activity.titleText.getText().toString());

        // After confirming, the wallpaper must be c.jpg, the page now shown, 30 px wide.
        shadowOf(activity).clickMenuItem(R.id.action_wallpaper);
        positive();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Wallpaper set".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(30, wallpaper.getWidth());
    }

    private static android.graphics.drawable.Drawable shown(ImagePagerActivity activity) {
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            View page = activity.viewPager.getChildAt(i);
            // The current page is the child whose left edge sits at the pager's scroll offset.
            if (page.getLeft() == activity.viewPager.getScrollX()) {
                return ((ImageView) page.findViewById(R.id.widget_photoview)).getDrawable();
            }
        }
        // Null while no page lines up with the scroll offset, which keeps the wait above polling.
        return null;
    }
}
