// Stand-in for the bytedance SDK class ExpressWebChromeClient: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.widget.webview;

public class ExpressWebChromeClient {
    public ExpressWebChromeClient() {}
    public ExpressWebChromeClient(com.bytedance.sdk.openadsok.core.AdJsBridge a0, com.bytedance.sdk.openadsok.events.AdWebLoader a1) {}
}
