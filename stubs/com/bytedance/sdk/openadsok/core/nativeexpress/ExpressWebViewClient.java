// Stand-in for the bytedance SDK class ExpressWebViewClient: a plain WebViewClient with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress;

public class ExpressWebViewClient extends android.webkit.WebViewClient {
    public ExpressWebViewClient(android.content.Context a0, com.bytedance.sdk.openadsok.core.AdJsBridge a1, com.bytedance.sdk.openadsok.core.model.AdModel a2, com.bytedance.sdk.openadsok.events.AdWebLoader a3) {}
}
