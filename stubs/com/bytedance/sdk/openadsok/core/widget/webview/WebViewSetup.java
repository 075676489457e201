// Stand-in for the bytedance SDK class WebViewSetup (applies the SDK's web view settings): a plain placeholder with only the members the bundled
// SDK copies call.
package com.bytedance.sdk.openadsok.core.widget.webview;

public class WebViewSetup {
    private boolean cacheEnabled = true;

    public static WebViewSetup with(android.content.Context context) { return new WebViewSetup(); }

    public WebViewSetup setCacheEnabled(boolean enabled) { cacheEnabled = enabled; return this; }

    public void configure(android.webkit.WebView webView) {
        webView.getSettings().setCacheMode(cacheEnabled ? android.webkit.WebSettings.LOAD_DEFAULT : android.webkit.WebSettings.LOAD_NO_CACHE);
    }
}
