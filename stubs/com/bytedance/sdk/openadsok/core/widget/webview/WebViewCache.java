// Stand-in for the bytedance SDK class WebViewCache: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.widget.webview;

public class WebViewCache {
    public static Object cache;
    public static boolean getInstance() { return false; }
}
