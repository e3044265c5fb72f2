/*
 * Checks the delete screen reached from the saved list's menu. Rows are tapped to select them, the
 * delete item asks for confirmation, and confirmed files leave both the disk and the list. A
 * spinner switches the category shown, and select-all picks every row in it. Once the delete
 * screen is destroyed, the saved list it came from is expected to show only the image left; a
 * second test deletes with nothing selected and expects a toast and no change.
 */
package com.fenlemex.fbsaver.ui;

import static com.fenlemex.fbsaver.RoboHelper.positive;
import static com.fenlemex.fbsaver.RoboHelper.savedFile;
import static com.fenlemex.fbsaver.RoboHelper.savedList;
import static com.fenlemex.fbsaver.RoboHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.adapter.FileListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DeleteActivityTest {

    private DeleteActivity activity;

    @Test
    public void deletesSelectedFilesByCategory() throws Exception {
        // Modified times 3, 2 and 1 order the images a, b, c, so positions 0 and 1 are a and b.
        File first = savedFile("a.jpg", 3, 10);
        File second = savedFile("b.jpg", 2, 10);
        File third = savedFile("c.jpg", 1, 10);
        File video = savedFile("d.mp4", 1, 10);
        final ContentListActivity list = savedList();
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ActivityController<DeleteActivity> controller = Robolectric.buildActivity(DeleteActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        activity = controller.get();
        // Three rows, the images only: the video belongs to the other category.
        awaitRows(3);

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        positive();
        awaitRows(1);
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(third.exists());
        // With a and b deleted, c is the only image row.
        assertEquals(third, adapter().getItem(0).file);

        // Spinner position 1 shows videos; the wait ends once the first row's type reads "video".
        activity.spinner.setSelection(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "video".equals(adapter().getItem(0).type);
            }
        });
        assertEquals(video, adapter().getItem(0).file);
        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        positive();
        awaitRows(0);
        assertFalse(video.exists());
        assertEquals(View.VISIBLE, activity.emptyImage.getVisibility());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());

        // Ends the delete screen, then waits until the saved list's image tab holds the one image
        // left.
        controller.pause().stop().destroy();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView grid = (RecyclerView) ((ViewGroup) list.viewPager.getChildAt(0)).findViewById(R.id.widget_recyclerview);
                return grid.getAdapter().getItemCount() == 1;
            }
        });
    }

    @Test
    public void deleteWithNothingSelectedDeletesNothing() throws Exception {
        File image = savedFile("a.jpg", 1, 10);
        // Built with no intent, unlike the screen opened from the menu above.
        activity = Robolectric.buildActivity(DeleteActivity.class).setup().get();
        awaitRows(1);

        shadowOf(activity).clickMenuItem(R.id.action_delete);

        assertEquals("Select files first", ShadowToast.getTextOfLatestToast());
        assertTrue(image.exists());
        assertEquals(1, adapter().getItemCount());
    }

    private FileListAdapter adapter() {
        return (FileListAdapter) activity.recyclerView.getAdapter();
    }

    private void awaitRows(final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // For a nonzero count it also waits for the last row's view holder, so the clicks
                // that follow find laid-out rows.
                return adapter().getItemCount() == count
                        && (count == 0 || activity.recyclerView.findViewHolderForAdapterPosition(count - 1) != null);
            }
        });
    }
}
