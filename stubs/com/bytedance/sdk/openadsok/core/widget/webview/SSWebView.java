// Stand-in for the bytedance SDK class SSWebView: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.widget.webview;

public class SSWebView {
    public SSWebView() {}
    public SSWebView(android.content.Context a0) {}
    public <R> R clearCache(boolean a0) { return null; }
    public <R> R clearHistory() { return null; }
    public static android.widget.FrameLayout.LayoutParams getLayoutParams() { return null; }
    public <R> R getParent() { return null; }
    public android.webkit.WebSettings getSettings() { return null; }
    public static <R> R loadUrl(java.lang.String a0) { return null; }
    public static <R> R resumeTimers() { return null; }
    public <R> R setBackgroundColor(int a0) { return null; }
    public <R> R setHorizontalScrollBarEnabled(boolean a0) { return null; }
    public static <R> R setLayoutParams(android.widget.FrameLayout.LayoutParams a0) { return null; }
    public <R> R setVerticalScrollBarEnabled(boolean a0) { return null; }
    public <R> R setWebChromeClient(com.bytedance.sdk.openadsok.core.widget.webview.ExpressWebChromeClient a0) { return null; }
    public <R> R setWebViewClient(com.bytedance.sdk.openadsok.core.nativeexpress.ExpressWebViewClient a0) { return null; }
}
