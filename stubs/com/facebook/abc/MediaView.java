// Stand-in for the Facebook Audience Network SDK (MediaView): a plain frame. Only the members the app calls.
package com.facebook.abc;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
    public void destroy() { removeAllViews(); }
}
