// Stand-in for the bytedance SDK class EmptyView: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class EmptyView {
    public EmptyView() {}
    public EmptyView(android.app.Activity a0, com.bytedance.sdk.openadsok.component.reward.view.FullRewardExpressView a1) {}
    public <R> R setNeedCheckingShow(boolean a0) { return null; }
}
