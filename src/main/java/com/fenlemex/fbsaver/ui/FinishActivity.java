package com.fenlemex.fbsaver.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.fenlemex.fbsaver.BuildConfig;
import com.fenlemex.fbsaver.R;
import com.fenlemex.fbsaver.ad.AdManager;
import com.google.android.gms.ads.AdView;

/**
 * The last screen: a native ad, or the banner when none comes, then review or leave.
 */
public class FinishActivity extends BaseActivity {

    @BindView(R.id.native_root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.widget_progress)
    ProgressBar progressBar;
    @BindView(R.id.native_adview)
    AdView adView;

    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        ButterKnife.bind(this);

        nativeAd = AdManager.initNativeAd(this);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                progressBar.setVisibility(View.GONE);
                AdManager.showBanner(adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                progressBar.setVisibility(View.GONE);
                rootLayout.addView(NativeAdView.render(FinishActivity.this, nativeAd));
            }
        });
        nativeAd.loadAd();
    }

    @OnClick({R.id.app_review, R.id.app_finish})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_review:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
                break;
            case R.id.app_finish:
                finish();
                break;
        }
    }
}
