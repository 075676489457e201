// Stand-in for the Huawei HMS Ads SDK (InterstitialAd): a load fills a placeholder ad (fails with code 3, no ad, when
// the ad id starts with "fail"); show() reports it opened.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;
    private String adId;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) return;
            if (adId == null || adId.startsWith("fail")) {
                adListener.onAdFailed(3);
            } else {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded) return;
        loaded = false;
        if (adListener != null) adListener.onAdOpened();
    }
}
