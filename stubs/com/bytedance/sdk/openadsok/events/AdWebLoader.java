// Stand-in for the bytedance SDK class AdWebLoader: a plain placeholder with only the members the bundled SDK copies call; it loads nothing.
package com.bytedance.sdk.openadsok.events;

public class AdWebLoader {
    public AdWebLoader(android.content.Context a0, com.bytedance.sdk.openadsok.core.model.AdModel a1, com.bytedance.sdk.openadsok.core.widget.webview.SSWebView a2) {}
    public AdWebLoader setAutoLoad(boolean a0) { return this; }
    public void setConfig(com.bytedance.sdk.openadsok.events.AdConfig2 a0) { }
}
