// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): renders nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
