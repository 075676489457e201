// Stand-in for the Huawei HMS Ads SDK (NativeAdLoader and its Builder): a load fills a placeholder native ad, or fails
// (code 3, no ad) when the ad id starts with "fail".
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    public static class Builder {
        private final String adId;
        private AdListener adListener;
        private NativeAd.NativeAdLoadedListener loadedListener;

        public Builder(Context context, String adId) { this.adId = adId; }
        public Builder setAdListener(AdListener listener) { adListener = listener; return this; }
        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) { loadedListener = listener; return this; }
        public Builder setNativeAdOptions(NativeAdConfiguration configuration) { return this; }
        public NativeAdLoader build() { return new NativeAdLoader(this); }
    }

    private final Builder b;

    NativeAdLoader(Builder b) { this.b = b; }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (b.adId == null || b.adId.startsWith("fail")) {
                if (b.adListener != null) b.adListener.onAdFailed(3);
            } else if (b.loadedListener != null) {
                b.loadedListener.onNativeAdLoaded(new NativeAd());
                if (b.adListener != null) b.adListener.onAdLoaded();
            }
        });
    }
}
