// Stand-in for the bytedance SDK class NativeExpressView (the express ad's container): a plain frame with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress;

public class NativeExpressView extends android.widget.FrameLayout {
    public NativeExpressView(android.content.Context context) { super(context); }

    /** Shows the given ad view in place of the web render. */
    public void bindAd(android.view.View adView) {
        removeAllViews();
        if (adView != null) {
            addView(adView);
        }
    }
}
