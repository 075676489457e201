// Stand-in for the Huawei HMS Ads SDK (NativeView): a frame that holds the ad's views; setting the ad puts its
// title into the title view.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeView extends FrameLayout {
    private View titleView;

    public NativeView(Context context) { super(context); }

    public void setTitleView(View view) { titleView = view; }
    public void setDescriptionView(View view) {}
    public void setCallToActionView(View view) {}
    public void setIconView(View view) {}
    public void setMediaView(MediaView view) {}

    public void setNativeAd(NativeAd ad) {
        if (titleView instanceof TextView && ad != null) ((TextView) titleView).setText(ad.getTitle());
    }
}
