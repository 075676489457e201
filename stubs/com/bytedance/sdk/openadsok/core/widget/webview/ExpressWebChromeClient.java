// Stand-in for the bytedance SDK class ExpressWebChromeClient: a plain WebChromeClient with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.widget.webview;

public class ExpressWebChromeClient extends android.webkit.WebChromeClient {
    public ExpressWebChromeClient(com.bytedance.sdk.openadsok.core.AdJsBridge a0, com.bytedance.sdk.openadsok.events.AdWebLoader a1) {}
}
