// Stand-in for the Facebook Audience Network SDK (NativeAdLayout): a plain frame. Only the members the app calls.
package com.facebook.abc;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
