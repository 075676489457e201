// Stand-in for the huawei SDK class PPSWebView (the kit's landing-page view): a plain frame with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.views;

public class PPSWebView extends android.widget.FrameLayout {
    public PPSWebView(android.content.Context context) { super(context); }
}
