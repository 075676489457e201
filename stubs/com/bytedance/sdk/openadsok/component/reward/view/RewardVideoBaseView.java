// Stand-in for the bytedance SDK class RewardVideoBaseView: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.component.reward.view;

public class RewardVideoBaseView {
    public android.widget.FrameLayout activity;
    public boolean adModel;
    public android.widget.FrameLayout.LayoutParams videoContainer;
    public RewardVideoBaseView() {}
    public RewardVideoBaseView(android.app.Activity a0) {}
    public void onSizeChanged(int a0, int a1) { }
}
