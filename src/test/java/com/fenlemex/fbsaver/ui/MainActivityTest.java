/*
 * Robolectric tests that build MainActivity through its full lifecycle and check its embedded
 * browser, its menu actions and how it handles back. Each test builds its own activity, and the
 * bookmark assertions read the result through the shared SqliteManager instance.
 */
package com.fenlemex.fbsaver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.database.DBSchema;
import com.fenlemex.fbsaver.database.SqliteManager;
import com.fenlemex.fbsaver.model.Bookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void browserOpensTheSiteAndEveryScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The table is cleared after setup, so the size check below counts only the row that the
        // menu click adds.
        SqliteManager.getInstance().delete(DBSchema.TABLE_BOOKMARK, null, null);
        ShadowActivity shadow = shadowOf(activity);
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.widget_webview));
        assertEquals("https://m.facebook.com/", webView.getLastLoadedUrl());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        shadow.clickMenuItem(R.id.action_bookmark);
        // blockingFirst waits for the first list the query emits.
        List<Bookmark> bookmarks = SqliteManager.getInstance().getBookmarks().blockingFirst();
        assertEquals(1, bookmarks.size());
        assertEquals("https://m.facebook.com/", bookmarks.get(0).url);
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());

        shadow.clickMenuItem(R.id.action_bookmarks);
        // The bookmarks screen is started for a result, so it is read from the for-result queue,
        // while the saved screen below uses a plain start.
        assertEquals(BookmarkListActivity.class.getName(),
                shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadow.clickMenuItem(R.id.action_saved);
        assertEquals(ContentListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The shadow web view has no history here, so back starts the finish screen and closes the
        // activity.
        activity.onBackPressed();
        assertEquals(FinishActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInThePageHistoryFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.widget_webview));
        // Once the page can go back, one back press should call goBack exactly once and leave the
        // activity open.
        webView.setCanGoBack(true);

        activity.onBackPressed();

        assertEquals(1, webView.getGoBackInvocations());
        assertTrue(!activity.isFinishing());
    }
}
