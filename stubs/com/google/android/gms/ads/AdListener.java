// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the load callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
