// Stand-in for the MoPub SDK (MoPubInterstitial): a load fills a placeholder ad (fails with NO_FILL when the
// unit id starts with "fail"); show() reports it shown.
package com.cydetro.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialShown(MoPubInterstitial interstitial);
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) { this.adUnitId = adUnitId; }

    public void setInterstitialAdListener(InterstitialAdListener listener) { this.listener = listener; }
    public boolean isReady() { return ready; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.startsWith("fail")) {
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            } else {
                ready = true;
                listener.onInterstitialLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!ready) return false;
        ready = false;
        if (listener != null) listener.onInterstitialShown(this);
        return true;
    }
}
