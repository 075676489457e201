// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

import android.view.View;

/** A loaded MoPub native ad: its network ad and the renderer that draws it. */
public class NativeAd {
    private final BaseNativeAd baseNativeAd;
    private final MoPubAdRenderer moPubAdRenderer;

    public NativeAd(BaseNativeAd baseNativeAd, MoPubAdRenderer moPubAdRenderer) {
        this.baseNativeAd = baseNativeAd;
        this.moPubAdRenderer = moPubAdRenderer;
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private MoPubNativeEventListener eventListener;

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }

    public BaseNativeAd getBaseNativeAd() { return baseNativeAd; }

    public MoPubAdRenderer getMoPubAdRenderer() { return moPubAdRenderer; }

    public void prepare(View view) {
        baseNativeAd.prepare(view);
    }

    public void renderAdView(View view) {
        moPubAdRenderer.renderAdView(view, baseNativeAd);
    }
}
