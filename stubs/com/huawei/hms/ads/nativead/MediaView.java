// Stand-in for the Huawei HMS Ads SDK (MediaView): a plain frame.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
    public void setMediaContent(NativeAd.MediaContent content) {}
}
