// Stand-in for the myTarget SDK (MediaAdView): a plain frame.
package com.my.targot.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaAdView extends FrameLayout {
    public MediaAdView(Context context) { super(context); }
}
