// Stand-in for the AppLovin MAX SDK (MaxInterstitialAd): a load fills at once with a placeholder ad, or fails
// (code 204, "No Fill") when the unit id starts with "fail"; showing reports it displayed.
package com.applovim.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovim.impl.mediation.a.d_2;
import com.applovim.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private d_2 ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.startsWith("fail")) {
                listener.onAdLoadFailed(adUnitId, d_2.noFill());
            } else {
                ad = new d_2(adUnitId, null);
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() { return ad != null; }

    public void showAd() {
        if (ad == null || listener == null) return;
        d_2 shown = ad;
        ad = null;
        listener.onAdDisplayed(shown);
    }
}
