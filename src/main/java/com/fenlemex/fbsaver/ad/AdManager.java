/*
 * Static ad helpers that build AdMob requests, create Facebook native and AdMob interstitial ads
 * from unit IDs kept in string resources, load banners, and turn numeric error codes into readable
 * messages. There is no shared state, and each call builds new objects.
 */
package com.fenlemex.fbsaver.ad;

import android.content.Context;
import android.os.Bundle;

import com.fenlemex.fbsaver.R;
import com.facebook.ads.NativeAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    /**
     * Attaches the AdMobAdapter interstitial adapter info as the network extras bundle, keyed by
     * the AdMobAdapter class. showBanner reuses this request, so banners carry the same extras.
     */
    public static AdRequest getAdRequest() {
        Bundle bundle = new AdMobAdapter().getInterstitialAdapterInfo();
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        return builder.build();
    }

    public static NativeAd initNativeAd(Context context) {
        // The placement ID comes from a string resource. Nothing here loads the ad, so the caller
        // must load it before use.
        NativeAd nativeAd = new NativeAd(context, context.getString(R.string.facebook_native_id));
        return nativeAd;
    }

    public static void showBanner(AdView adView) {
        adView.loadAd(getAdRequest());
    }

    /**
     * Returns an interstitial with its unit ID and listener set but not loaded. The caller must
     * start loading it, and the listener receives the load callbacks.
     */
    public static InterstitialAd getInterstital(Context context, AdListener adListener) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_window_id));
        interstitialAd.setAdListener(adListener);
        return interstitialAd;
    }

    /**
     * Any code outside 0 to 3 falls through the switch and returns an empty string. For example, 2
     * yields the network connectivity message and 5 yields "".
     */
    public static String admobErrorCode(int code) {
        String message = "";
        switch (code) {
            case 0:
                message = "an invalid response was received from the ad server";
                break;
            case 1:
                message = "ad unit ID was incorrect";
                break;
            case 2:
                message = "The ad request was unsuccessful due to network connectivity";
                break;
            case 3:
                message = "The ad request was successful, but no ad was returned due to lack of ad inventory";
                break;
        }
        return message;
    }


    /**
     * Only -1 to -5 and -9 have messages, and -5 and -9 map to identical text. Any other code,
     * such as 0 or -6, returns an empty string.
     */
    public static String facebookErrorCode(int code) {
        String message = "";
        switch (code) {
            case -1:
                message = "제공할 광고가 없을 경우 또는 해당 광고앱이 이미 사용자 단말기에 설치되어 있는 경우입니다.";
                break;
            case -2:
                message = "광고를 가져왔으나 전면 이미지 정보가 없는 경우입니다.";
                break;
            case -3:
                message = "showInterstitialAd() 호출 후 지정된 timeoout시간 (기본값 5초) 이내에 전면광고가 도착하지 않은 경우입니다. 이 경우에는 전면광고를 띄우지 않습니다.";
                break;
            case -4:
                message = "prepareInterstitialAd() 호출하였으나 서버에서 설정한 광고 노출 주기를 지나지 않아 취소된 경우입니다.";
                break;
            case -5:
                message = "prepareInterstitialAd()를 호출하지 않고 showInterstitialAd()를 호출한 경우입니다.";
                break;
            case -9:
                message = "prepareInterstitialAd()를 호출하지 않고 showInterstitialAd()를 호출한 경우입니다.";
                break;
        }
        return message;
    }


}
