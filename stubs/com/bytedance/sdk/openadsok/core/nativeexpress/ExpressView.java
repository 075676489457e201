// Stand-in for the bytedance SDK class ExpressView: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress;

public interface ExpressView {
    int getType();
    android.view.View getView();
    void onRenderError(int a0, com.bytedance.sdk.openadsok.core.model.RenderError a1);
    void onRenderResult(com.bytedance.sdk.openadsok.core.model.RenderParams a0);
}
