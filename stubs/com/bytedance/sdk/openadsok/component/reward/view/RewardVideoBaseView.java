// Stand-in for the bytedance SDK class RewardVideoBaseView (the reward video screen's base): a plain placeholder
// with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.component.reward.view;

public class RewardVideoBaseView {
    public android.app.Activity activity;
    public com.bytedance.sdk.openadsok.core.model.AdModel adModel;
    public android.widget.FrameLayout videoContainer;

    public RewardVideoBaseView(android.app.Activity activity) { this.activity = activity; }
    public void onSizeChanged(int w, int h) { }
}
