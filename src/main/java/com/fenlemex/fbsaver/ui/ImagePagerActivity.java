/*
 * Full-screen pager over the image files that FileUtil.getFiles("image") emits, opened at the file
 * whose path arrives in the intent extra "path". onCreate wires the adapter, a parallax page
 * transformer and a page listener that keeps the position title current, then starts the load. The
 * load's subscriber fills the adapter, sets imageCount and selects the starting page. The
 * wallpaper menu item opens a dialog whose confirm callback decodes the current file with Glide
 * and sets it as the wallpaper. It also requests an interstitial, which the ad listener shows once
 * it has loaded.
 */
package com.fenlemex.fbsaver.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.ad.AdManager;
import com.fenlemex.fbsaver.adapter.PagerImageAdapter;
import com.fenlemex.fbsaver.helper.DialogHelper;
import com.fenlemex.fbsaver.util.FileUtil;
import com.fenlemex.fbsaver.util.ToastUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class ImagePagerActivity extends BaseActivity
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView titleText;
    @BindView(R.id.widget_viewpager)
    ViewPager viewPager;

    private PagerImageAdapter adapter;
    private InterstitialAd interstitialAd;
    private WallpaperManager wallpaperManager;
    /**
     * Stays 0 until the file list arrives; the page listener reads it for the title.
     */
    private int imageCount = 0;
    /**
     * Stays 0 when no file matches the intent path, so the pager then opens on the first image.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Records ANIM_SLIDE_UP, so finish later plays the slide-down exit.
        startAnimation(ANIM_SLIDE_UP);
        setContentView(R.layout.activity_image_pager);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        // The ad is only created here; loading is requested after a wallpaper decode succeeds, and
        // adListener shows it.
        interstitialAd = AdManager.getInterstital(getApplicationContext(), adListener);
        adapter = new PagerImageAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, pageTransformer);
        viewPager.addOnPageChangeListener(pageChangeListener);
        loadImages(getIntent().getStringExtra("path"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.wallpaper, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi)
    {
        switch (mi.getItemId()) {
            case android.R.id.home:
                // Finishing plays the slide-down exit recorded in onCreate.
                finish();
                break;
            case R.id.action_wallpaper:
                DialogHelper.showWallpaper(this, wallpaperCallback);
                break;
        }
        return super.onOptionsItemSelected(mi);
    }

    private ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer()
    {

        @Override
        public void transformPage(View page, float position)
        {
            int pageWidth = page.getWidth();
            // position is the page's offset from centre in page widths: 0 is centred, -1 fully
            // left, 1 fully right; pages beyond that are off screen.
            if (position < -1) {
                page.setAlpha(1);
            } else if (position <= 1) {
                // Every page layout must contain widget_photoview, otherwise photo is null and the
                // next line throws.
                View photo = page.findViewById(R.id.widget_photoview);
                // Moves the photo against the page by half its offset: with a 1080 px page at
                // position 0.5, pageWidth / 2 is 540 and the photo shifts -270 px, so it trails
                // the page. The integer division drops the half pixel on odd widths.
                photo.setTranslationX(-position * (pageWidth / 2));
            } else {
                page.setAlpha(1);
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageSelected(int position)
        {
            // position is zero-based, so with position 2 of 10 images the title shows 3 and 10.
            titleText.setText(getString(R.string.image_count, position + 1, imageCount));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }

    };

    private MaterialDialog.SingleButtonCallback wallpaperCallback = new MaterialDialog.SingleButtonCallback()
    {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
        {
            // Uses the page showing when the dialog button is pressed.
            File image = adapter.getItem(viewPager.getCurrentItem());
            // Skips the memory cache and caches only the source data on disk; preload() hands the
            // decoded bitmap to the listener rather than to a view.
            requestManager.load(image.getPath())
                    .asBitmap()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .listener(new RequestListener<String, Bitmap>()
                    {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource)
                        {
                            // Returning true consumes the failure, which is told to the user.
                            ToastUtil.getInstance().show(R.string.wallpaper_fail);
                            // Returning true tells Glide the failure is handled.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource)
                        {
                            try {
                                // The ad load is requested before setBitmap, so it is requested
                                // even if setting the wallpaper then fails.
                                interstitialAd.loadAd(AdManager.getAdRequest());
                                // setBitmap can throw IOException; the catch below reports it as a
                                // failure.
                                wallpaperManager.setBitmap(resource);
                                ToastUtil.getInstance().show(R.string.wallpaper_success);
                            } catch (Exception e) {
                                ToastUtil.getInstance().show(R.string.wallpaper_fail);
                                e.printStackTrace();
                            }
                            // Returning true marks the resource handled, so Glide's preload target
                            // does not receive it.
                            return true;
                        }
                    }).preload();

        }
    };

    private void loadImages(final String path)
    {
        // The files are delivered on the main thread because the subscriber updates the adapter
        // and views.
        FileUtil.getFiles("image").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>()
        {
            @Override
            public void accept(List<File> items) throws Exception
            {
                // There is no break, so if several paths match, the last match wins.
                for (int i = 0; i < items.size(); i++) {
                    if (TextUtils.equals(items.get(i).getPath(), path)) {
                        currentPosition = i;
                    }
                }
                // The adapter is filled before setCurrentItem so that the target index exists.
                adapter.setImages(items);
                viewPager.setCurrentItem(currentPosition);
                imageCount = items.size();
                // Set directly because setCurrentItem fires onPageSelected only when the index
                // changes, and any such call ran before imageCount was updated.
                titleText.setText(getString(R.string.image_count, (currentPosition + 1), imageCount));
            }
        });
    }

    private AdListener adListener = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
            // Shows the interstitial only when it reports being loaded.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    };
}
