// Stand-in for the bytedance SDK class AdJsBridge (the bridge between an express ad's page and the SDK): a plain placeholder with only the members
// the bundled SDK copies call; it holds what it is given and sends no event to a page.
package com.bytedance.sdk.openadsok.core;

public class AdJsBridge {
    public AdJsBridge(android.content.Context a0) {}
    public void sendEvent(java.lang.String a0, org.json.JSONObject a1) { }
    public AdJsBridge setWebView(com.bytedance.sdk.openadsok.core.widget.webview.SSWebView a0) { return this; }
    public AdJsBridge attachWebView(com.bytedance.sdk.openadsok.core.widget.webview.SSWebView a0) { return this; }
    public AdJsBridge setAdInfo(com.bytedance.sdk.openadsok.core.model.AdModel a0) { return this; }
    public AdJsBridge setAdUrl(String a0) { return this; }
    public AdJsBridge setTemplateId(String a0) { return this; }
    public AdJsBridge setAdType(int a0) { return this; }
    public AdJsBridge setAppInfo(Object a0) { return this; }
    public AdJsBridge setRenderer(Object a0) { return this; }
    public AdJsBridge setAdJson(org.json.JSONObject a0) { return this; }
    public AdJsBridge setAdConfig(com.bytedance.sdk.openadsok.events.AdConfig2 a0) { return this; }
}
