// Stand-in for the AppLovin MAX SDK (MaxNativeAdLoader): a load fills at once with a placeholder native ad (its
// template view shows the title), or
// fails (code 204, "No Fill") when the unit id starts with "fail".
package com.applovim.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovim.impl.mediation.a.d_2;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.startsWith("fail")) {
                listener.onNativeAdLoadFailed(adUnitId, d_2.noFill());
                return;
            }
            MaxNativeAd nativeAd = new MaxNativeAd(context);
            FrameLayout main = new FrameLayout(context);
            // the SDK's own template view shows the ad's title
            TextView title = new TextView(context);
            title.setText(nativeAd.getTitle());
            main.addView(title);
            MaxNativeAdView view = new MaxNativeAdView(nativeAd, new MaxNativeAdViewBinder.Builder(main).build(), context);
            listener.onNativeAdLoaded(view, new d_2(adUnitId, nativeAd));
        });
    }
}
