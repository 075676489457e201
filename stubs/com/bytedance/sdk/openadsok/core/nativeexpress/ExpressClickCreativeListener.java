// Stand-in for the bytedance SDK class ExpressClickCreativeListener: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress;

public class ExpressClickCreativeListener {
    public <R> R setExpressView(com.bytedance.sdk.openadsok.component.reward.view.FullRewardExpressView a0) { return null; }
    public <R> R setRenderer(renderer.ExpressRenderer a0) { return null; }
}
