// Stand-in for the Huawei HMS Ads SDK (ChoicesView): a plain frame.
package com.huawei.hms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class ChoicesView extends FrameLayout {
    public ChoicesView(Context context) { super(context); }
}
