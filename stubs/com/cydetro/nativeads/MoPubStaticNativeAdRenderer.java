// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

import android.view.View;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }
}
