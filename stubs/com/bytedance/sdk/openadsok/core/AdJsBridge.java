// Stand-in for the bytedance SDK class AdJsBridge: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class AdJsBridge {
    public AdJsBridge() {}
    public AdJsBridge(android.content.Context a0) {}
    public <R> R sendEvent(java.lang.String a0, org.json.JSONObject a1) { return null; }
    public <R> R setWebView(com.bytedance.sdk.openadsok.core.widget.webview.SSWebView a0) { return null; }
}
