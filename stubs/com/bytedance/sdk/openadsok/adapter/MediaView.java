// Stand-in for the Pangle SDK (MediaView of its mediation adapter): a plain frame.
package com.bytedance.sdk.openadsok.adapter;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
}
