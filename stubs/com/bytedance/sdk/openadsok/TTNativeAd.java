// Stand-in for the Pangle SDK (TTNativeAd): placeholder texts; registering the views reports the show.
package com.bytedance.sdk.openadsok;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    public static class Image {
        public boolean isValid() { return false; }
        public String getImageUrl() { return null; }
    }

    private final Context context;

    TTNativeAd(Context context) { this.context = context; }

    public String getTitle() { return "Placeholder ad"; }
    public String getDescription() { return "A placeholder native ad"; }
    public String getButtonText() { return "Open"; }
    public Image getIcon() { return new Image(); }
    public int getImageMode() { return 0; }
    public View getAdView() { return null; }
    public List<Image> getImageList() { return new ArrayList<>(); }
    public View getAdLogoView() { return new View(context); }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (listener != null) listener.onAdShow(this);
    }
}
