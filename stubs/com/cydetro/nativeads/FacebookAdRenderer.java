// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

import android.view.View;

public class FacebookAdRenderer implements MoPubAdRenderer {
    private final FacebookViewBinder viewBinder = new FacebookViewBinder();

    public FacebookViewBinder getViewBinder() { return viewBinder; }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    public static class FacebookViewBinder {
        public boolean onlyButtonClick;
    }
}
