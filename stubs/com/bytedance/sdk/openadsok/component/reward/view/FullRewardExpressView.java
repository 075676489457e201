// Stand-in for the bytedance SDK class FullRewardExpressView: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.component.reward.view;

public class FullRewardExpressView extends android.widget.FrameLayout {
    public FullRewardExpressView(android.app.Activity a0, com.bytedance.sdk.openadsok.core.model.AdModel a1, com.bytedance.sdk.openadsok.AdSlot a2, java.lang.String a3, boolean a4) { super(a0); }
    public <R> R destroy() { return null; }
    public android.widget.FrameLayout getBackupContainerBackgroundView() { return null; }
    public <R> R getDynamicShowType() { return null; }
    public <R> R getVideoFrameLayout() { return null; }
    public <R> R isPlaying() { return null; }
    public <R> R pause() { return null; }
    public <R> R play() { return null; }
    public <R> R resume() { return null; }
    public <R> R setClickCreativeListener(com.bytedance.sdk.openadsok.core.nativeexpress.ExpressClickCreativeListener a0) { return null; }
    public <R> R setClickListener(com.bytedance.sdk.openadsok.core.nativeexpress.ExpressClickListener a0) { return null; }
    public <R> R setExpressInteractionListener(com.bytedance.sdk.openadsok.TTNativeExpressAd.ExpressAdInteractionListener a0) { return null; }
    public <R> R setExpressVideoListenerProxy(com.bytedance.sdk.openadsok.core.nativeexpress.ExpressVideoListener a0) { return null; }
}
