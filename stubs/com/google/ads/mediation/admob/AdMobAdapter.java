// Stand-in for the Google Mobile Ads SDK's AdMob adapter (an ad service, not rebuilt).
package com.google.ads.mediation.admob;

import android.os.Bundle;

public class AdMobAdapter {
    public Bundle getInterstitialAdapterInfo() {
        return new Bundle();
    }
}
