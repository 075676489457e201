// Stand-in for the bytedance SDK class SSWebView (the SDK's web view): a plain WebView with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.widget.webview;

public class SSWebView extends android.webkit.WebView {
    public SSWebView(android.content.Context context) { super(context); }
}
