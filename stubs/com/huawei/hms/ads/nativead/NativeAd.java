// Stand-in for the Huawei HMS Ads SDK (NativeAd): a placeholder native ad.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public interface DislikeAdListener {
        void onAdDisliked();
    }

    public static class Image {
        public Drawable getDrawable() { return null; }
    }

    public static class MediaContent {
    }

    private DislikeAdListener dislikeAdListener;

    public String getTitle() { return "Placeholder ad"; }
    public String getDescription() { return "A placeholder native ad"; }
    public String getCallToAction() { return "Open"; }
    public Image getIcon() { return new Image(); }
    public MediaContent getMediaContent() { return new MediaContent(); }
    public void setDislikeAdListener(DislikeAdListener listener) { dislikeAdListener = listener; }
    public void destroy() {}
}
