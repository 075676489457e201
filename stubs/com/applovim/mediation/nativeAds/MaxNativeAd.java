// Stand-in for the AppLovin MAX SDK (MaxNativeAd): placeholder texts and a plain media view.
package com.applovim.mediation.nativeAds;

import android.content.Context;
import android.view.View;

public class MaxNativeAd {
    private final View mediaView;

    public MaxNativeAd(Context context) { mediaView = new View(context); }

    public String getTitle() { return "Placeholder ad"; }
    public String getBody() { return "A placeholder native ad"; }
    public String getCallToAction() { return "Open"; }
    public View getMediaView() { return mediaView; }

    public boolean prepareViewForInteraction(MaxNativeAdView view) {
        return view != null;
    }
}
