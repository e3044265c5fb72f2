/*
 * Checks the saved-files screen: files written into /FSSaver/ appear under an Image tab and a
 * Video tab, newest modified time first. Each row opens, shares, describes or deletes its file.
 * open() reaches the screen from the browser's menu and waits until both tabs hold the expected
 * counts. Opened and shared files go out as content URIs of the app's provider with read
 * permission granted, and a path posted on the bus adds a file to its tab without reopening the
 * screen.
 */
package com.fenlemex.fbsaver.ui;

import static com.fenlemex.fbsaver.RoboHelper.chooseItem;
import static com.fenlemex.fbsaver.RoboHelper.dialog;
import static com.fenlemex.fbsaver.RoboHelper.positive;
import static com.fenlemex.fbsaver.RoboHelper.savedFile;
import static com.fenlemex.fbsaver.RoboHelper.savedList;
import static com.fenlemex.fbsaver.RoboHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.adapter.ContentListAdapter;
import com.fenlemex.fbsaver.helper.BusProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ContentListActivityTest {

    private ContentListActivity activity;

    /**
     * The only test here that hands files on: FileProvider keeps the first external root it reads.
     */
    @Test
    public void listsSavedFilesByTabAndOpensThem() throws Exception {
        // Modified times 1 and 2 set the order: b.jpg and d.mp4 are newer, so each is listed first
        // in its tab.
        File olderImage = savedFile("a.jpg", 1, 10);
        File newerImage = savedFile("b.jpg", 2, 10);
        File olderVideo = savedFile("c.mp4", 1, 10);
        File newerVideo = savedFile("d.mp4", 2, 10);
        open(2, 2);
        assertEquals("Image", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Video", activity.tabLayout.getTabAt(1).getText());
        assertEquals(newerImage, adapter(0).getItem(0).file);
        assertEquals(olderImage, adapter(0).getItem(1).file);
        assertEquals(newerVideo, adapter(1).getItem(0).file);
        assertEquals(olderVideo, adapter(1).getItem(1).file);
        assertEquals(View.GONE, page(0).findViewById(R.id.list_empty_text).getVisibility());

        // Position 1 in the image tab is the older image; tapping it starts the pager with that
        // file's path.
        row(0, 1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(olderImage.getPath(), viewer.getStringExtra("path"));

        // Tapping a video starts a chooser wrapping a view intent for the provider URI.
        row(1, 0).performClick();
        Intent play = chosen(Intent.ACTION_VIEW);
        assertEquals("video/*", play.getType());
        assertEquals("com.fenlemex.fbsaver.provider", play.getData().getAuthority());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        assertTrue(row(0, 0).performLongClick());
        // In the long-press dialog item 0 deletes, 1 shares, 2 shares to one app and 3 shows file
        // info, as the steps below show.
        chooseItem(1);
        Intent send = chosen(Intent.ACTION_SEND);
        assertEquals("image/*", send.getType());
        assertEquals(play.getData().getAuthority(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        row(0, 0).performLongClick();
        chooseItem(2);
        // With no activity able to take the send for that package, a toast shows instead of a
        // chooser.
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "Share";
        // Registering an activity for a send bound to that package makes the next try start a
        // chooser aimed at it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.facebook.katana"), facebook);
        row(0, 0).performLongClick();
        chooseItem(2);
        assertEquals("com.facebook.katana", chosen(Intent.ACTION_SEND).getPackage());

        File downloaded = savedFile("e.mp4", 3, 10);
        // The posted file has modified time 3, the newest, so it goes to the top of the video tab
        // while the image tab keeps its 2 rows.
        BusProvider.getInstance().post(downloaded.getPath());
        assertEquals(downloaded, adapter(1).getItem(0).file);
        assertEquals(3, adapter(1).getItemCount());
        assertEquals(2, adapter(0).getItemCount());
    }

    @Test
    public void longPressOptionsInformAndDelete() throws Exception {
        File image = savedFile("a.jpg", 1, 10);
        File video = savedFile("c.mp4", 1, 10);
        // 125000 ms is 125 s, shown as 02:05; the 3723000 ms set below is 1 h 2 min 3 s, shown as
        // 01:02:03 with an hour field.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        open(1, 1);

        assertTrue(row(0, 0).performLongClick());
        chooseItem(3);
        assertEquals("Name: a.jpg", ((TextView) dialog().findViewById(R.id.file_info_title)).getText().toString());
        // An image's info has no duration line.
        assertEquals(View.GONE, dialog().findViewById(R.id.file_info_duration).getVisibility());

        assertTrue(row(1, 0).performLongClick());
        chooseItem(3);
        assertEquals("Duration: 02:05", ((TextView) dialog().findViewById(R.id.file_info_duration)).getText().toString());
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3723000");
        row(1, 0).performLongClick();
        chooseItem(3);
        assertEquals("Duration: 01:02:03", ((TextView) dialog().findViewById(R.id.file_info_duration)).getText().toString());
        // With no duration value the label is left with no time after it.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, null);
        row(1, 0).performLongClick();
        chooseItem(3);
        assertEquals("Duration: ", ((TextView) dialog().findViewById(R.id.file_info_duration)).getText().toString());

        row(1, 0).performLongClick();
        chooseItem(0);
        // After the confirmed delete only the video is gone; its tab shows the empty image and the
        // image file stays.
        positive();
        assertFalse(video.exists());
        assertEquals(0, adapter(1).getItemCount());
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.list_empty_image).getVisibility());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(image.exists());
    }

    @Test
    public void showsTheEmptyStateWithNoSavedFiles() throws Exception {
        // With no saved files both tabs show their empty views.
        open(0, 0);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, page(i).findViewById(R.id.list_empty_image).getVisibility());
            assertEquals(View.VISIBLE, page(i).findViewById(R.id.list_empty_text).getVisibility());
        }
    }

    /**
     * Opens the saved list from the browser's menu and waits for both tabs.
     */
    private void open(final int images, final int videos) throws Exception {
        activity = savedList();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // For a nonzero image count it also waits until the first image row is laid out,
                // so row(0, ...) finds a view holder.
                return adapter(0).getItemCount() == images && adapter(1).getItemCount() == videos
                        && (images == 0 || grid(0).findViewHolderForAdapterPosition(0) != null);
            }
        });
    }

    private ViewGroup page(int tab) {
        // Takes the pager's child at the tab index as that tab's page.
        return (ViewGroup) activity.viewPager.getChildAt(tab);
    }

    private RecyclerView grid(int tab) {
        return (RecyclerView) page(tab).findViewById(R.id.widget_recyclerview);
    }

    private ContentListAdapter adapter(int tab) {
        return (ContentListAdapter) grid(tab).getAdapter();
    }

    private View row(int tab, int position) {
        return grid(tab).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the last started activity as a chooser and returns the intent it wraps, after checking
     * that intent's action.
     */
    private Intent chosen(String action) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, intent.getAction());
        return intent;
    }
}
