// Stand-in for the huawei SDK class LinkedLandView: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.linked.view;

public class LinkedLandView {
    public <R> R a() { return null; }
    public <R> R g(ads.core.VideoPresenter a0) { return null; }
    public <R> R h(com.huawei.openalliance.ab.ppskit.views.PPSWebView a0) { return null; }
    public <R> R setPlayModeChangeListener(com.huawei.openalliance.ab.ppskit.activity.PPSActivity.n_2 a0) { return null; }
}
