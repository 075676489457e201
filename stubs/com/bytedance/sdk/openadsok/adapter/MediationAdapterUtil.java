// Stand-in for the Pangle SDK (MediationAdapterUtil): puts the ad's own view, if any, into the media view.
package com.bytedance.sdk.openadsok.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public class MediationAdapterUtil {
    public static void addNativeFeedMainView(Context context, int imageMode, MediaView mediaView, View adView, List<?> images) {
        if (adView != null && mediaView != null) {
            if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
            mediaView.addView(adView);
        }
    }
}
