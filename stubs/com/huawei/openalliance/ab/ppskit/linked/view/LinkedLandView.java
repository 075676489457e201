// Stand-in for the huawei SDK class LinkedLandView (the kit's linked video landing view): a plain frame with only the members the bundled SDK
// copies call.
package com.huawei.openalliance.ab.ppskit.linked.view;

public class LinkedLandView extends android.widget.FrameLayout implements ads.core.LinkedView {
    public LinkedLandView(android.content.Context context) { super(context); }
    public <R> R a() { return null; }
    public void g(ads.core.VideoPresenter presenter) { }
    public void h(com.huawei.openalliance.ab.ppskit.views.PPSWebView webView) { }
    public void setPlayModeChangeListener(com.huawei.openalliance.ab.ppskit.activity.PPSActivity.n_2 listener) { }
}
