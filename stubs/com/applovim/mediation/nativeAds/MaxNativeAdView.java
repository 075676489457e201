// Stand-in for the AppLovin MAX SDK (MaxNativeAdView): a frame holding the binder's main view, with the ad's
// title put into the title view; "l" is its click listener field, as the app reads it.
package com.applovim.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private View.OnClickListener l;
    private final View mainView;

    public MaxNativeAdView(MaxNativeAd ad, MaxNativeAdViewBinder binder, Context context) {
        super(context);
        mainView = binder.mainView;
        if (mainView != null) {
            if (mainView.getParent() instanceof ViewGroup) ((ViewGroup) mainView.getParent()).removeView(mainView);
            addView(mainView);
            View title = binder.titleTextViewId != 0 ? mainView.findViewById(binder.titleTextViewId) : null;
            if (title instanceof TextView && ad != null) ((TextView) title).setText(ad.getTitle());
        }
    }

    public View getMainView() { return mainView; }
}
