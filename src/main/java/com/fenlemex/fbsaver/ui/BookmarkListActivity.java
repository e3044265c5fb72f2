package com.fenlemex.fbsaver.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.ad.AdManager;
import com.fenlemex.fbsaver.adapter.BookmarkListAdapter;
import com.fenlemex.fbsaver.database.SqliteManager;
import com.fenlemex.fbsaver.model.Bookmark;
import com.google.android.gms.ads.AdView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The browser's bookmarks, newest first; a tapped one goes back to the browser.
 */
public class BookmarkListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.widget_banner)
    AdView adView;
    @BindView(R.id.widget_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.list_empty_image)
    ImageView emptyImage;
    @BindView(R.id.list_empty_text)
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdManager.showBanner(adView);

        final BookmarkListAdapter adapter = new BookmarkListAdapter(this, emptyImage, emptyText);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        SqliteManager.getInstance().getBookmarks().subscribe(new Consumer<List<Bookmark>>() {
            @Override
            public void accept(List<Bookmark> bookmarks) throws Exception {
                adapter.addAll(bookmarks);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
