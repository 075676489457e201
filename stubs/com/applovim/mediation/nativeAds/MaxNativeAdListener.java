// Stand-in for the AppLovin MAX SDK (MaxNativeAdListener).
package com.applovim.mediation.nativeAds;

import com.applovim.mediation.MaxAd;
import com.applovim.mediation.MaxError;

public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {}
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {}
    public void onNativeAdClicked(MaxAd ad) {}
}
