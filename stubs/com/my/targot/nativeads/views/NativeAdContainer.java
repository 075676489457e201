// Stand-in for the myTarget SDK (NativeAdContainer): a plain frame.
package com.my.targot.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) { super(context); }
}
