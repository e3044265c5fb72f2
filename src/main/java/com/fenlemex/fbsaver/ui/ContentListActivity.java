package com.fenlemex.fbsaver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlemex.fbsaver.Constants;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.ad.AdManager;
import com.fenlemex.fbsaver.adapter.ContentListAdapter;
import com.fenlemex.fbsaver.custom.CustomViewPager;
import com.fenlemex.fbsaver.helper.BusProvider;
import com.fenlemex.fbsaver.model.Delete;
import com.fenlemex.fbsaver.model.FileData;
import com.fenlemex.fbsaver.util.FileUtil;
import com.google.android.gms.ads.AdView;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * The saved files: one tab of images and one of videos, each a grid.
 */
public class ContentListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.widget_banner)
    AdView adView;
    @BindView(R.id.widget_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.widget_viewpager)
    CustomViewPager viewPager;

    private final String[] types = {Constants.IMAGE, Constants.VIDEO};
    private final int[] titles = {R.string.tab_image, R.string.tab_video};
    private View[] pages = new View[2];
    private ContentListAdapter[] adapters = new ContentListAdapter[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdManager.showBanner(adView);

        for (int i = 0; i < pages.length; i++) {
            pages[i] = getLayoutInflater().inflate(R.layout.fragment_content_list, viewPager, false);
            RecyclerView recyclerView = (RecyclerView) pages[i].findViewById(R.id.widget_recyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            adapters[i] = new ContentListAdapter(this, (ImageView) pages[i].findViewById(R.id.list_empty_image),
                    (TextView) pages[i].findViewById(R.id.list_empty_text));
            recyclerView.setAdapter(adapters[i]);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        loadFiles();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_delete:
                startActivity(new Intent(this, DeleteActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A file that DownloadHelper saved goes to the top of its tab.
     */
    @Subscribe
    public void onDownloaded(String path) {
        int i = path.endsWith(".mp4") ? 1 : 0;
        adapters[i].add(new FileData(new File(path), types[i]));
    }

    /**
     * Files were deleted elsewhere: both tabs are read again.
     */
    @Subscribe
    public void onDeleted(Delete delete) {
        loadFiles();
    }

    private void loadFiles() {
        for (int i = 0; i < types.length; i++) {
            final ContentListAdapter adapter = adapters[i];
            FileUtil.getFiles(types[i]).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
                @Override
                public void accept(List<File> files) throws Exception {
                    adapter.addAll(files);
                }
            });
        }
    }

    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages[position]);
            return pages[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    };
}
