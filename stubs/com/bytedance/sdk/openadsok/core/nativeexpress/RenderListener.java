// Stand-in for the bytedance SDK class RenderListener: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress;

public class RenderListener {
    public <R> R onRenderFail(int a0) { return null; }
    public <R> R onRenderSuccess(com.bytedance.sdk.openadsok.core.widget.webview.SSWebView a0, com.bytedance.sdk.openadsok.core.model.RenderParams a1) { return null; }
}
