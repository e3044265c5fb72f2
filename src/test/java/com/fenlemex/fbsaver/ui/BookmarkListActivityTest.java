/*
 * Walks the bookmark list along the user's path: two pages bookmarked from the browser, then the
 * list opened for a result. Rename, share, delete, open and a final delete all go through each
 * row's overflow dialog. Each step checks both the rows shown and the bookmarks stored through
 * SqliteManager.
 */
package com.fenlemex.fbsaver.ui;

import static com.fenlemex.fbsaver.RoboHelper.chooseItem;
import static com.fenlemex.fbsaver.RoboHelper.dialog;
import static com.fenlemex.fbsaver.RoboHelper.idle;
import static com.fenlemex.fbsaver.RoboHelper.positive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.database.DBSchema;
import com.fenlemex.fbsaver.database.SqliteManager;
import com.fenlemex.fbsaver.model.Bookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarkListActivityTest {

    private BookmarkListActivity activity;

    @Test
    public void listsEditsDeletesSharesAndOpensBookmarks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Emptying the bookmark table makes the two bookmarks added below the only rows.
        SqliteManager.getInstance().delete(DBSchema.TABLE_BOOKMARK, null, null);
        WebView webView = (WebView) main.findViewById(R.id.widget_webview);
        webView.loadUrl("https://m.facebook.com/first");
        shadowOf(main).clickMenuItem(R.id.action_bookmark);
        webView.loadUrl("https://m.facebook.com/second");
        shadowOf(main).clickMenuItem(R.id.action_bookmark);
        shadowOf(main).clickMenuItem(R.id.action_bookmarks);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        activity = Robolectric.buildActivity(BookmarkListActivity.class, request.intent).setup().get();
        idle();
        // Newest first: the page bookmarked second sits at position 0.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("https://m.facebook.com/second", text(0, R.id.row_bookmark_url));
        assertEquals("https://m.facebook.com/first", text(1, R.id.row_bookmark_url));

        more(0);
        // In the overflow dialog item 0 renames, 1 deletes and 2 shares, as the steps below show.
        chooseItem(0);
        dialog().getInputEditText().setText("Renamed");
        positive();
        assertEquals("Renamed", text(0, R.id.row_bookmark_title));
        // blockingFirst takes the first list the query emits, so the new title must be stored, not
        // only shown.
        assertEquals("Renamed", SqliteManager.getInstance().getBookmarks().blockingFirst().get(0).title);

        more(0);
        chooseItem(2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://m.facebook.com/second", share.getStringExtra(Intent.EXTRA_TEXT));

        more(0);
        chooseItem(1);
        positive();
        List<Bookmark> left = SqliteManager.getInstance().getBookmarks().blockingFirst();
        assertEquals(1, left.size());
        assertEquals("https://m.facebook.com/first", left.get(0).url);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        // One row is left, so the empty image stays hidden.
        assertEquals(View.GONE, activity.emptyImage.getVisibility());

        // Tapping a row finishes the list with RESULT_OK; handing that result back to main must
        // load the bookmark's URL in the web view.
        row(0).performClick();
        assertTrue(activity.isFinishing());
        // receiveResult delivers the finished list's result to main as Android does when the user
        // returns.
        shadowOf(main).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://m.facebook.com/first", shadowOf(webView).getLastLoadedUrl());

        more(0);
        chooseItem(1);
        positive();
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        // Deleting the last bookmark shows both empty-state views.
        assertEquals(View.VISIBLE, activity.emptyImage.getVisibility());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }

    /**
     * Idling first lets pending adapter changes lay out rows, so the view holder for a shown
     * position can be found.
     */
    private View row(int position) {
        idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private void more(int position) {
        row(position).findViewById(R.id.item_bookmark_more).performClick();
    }
}
