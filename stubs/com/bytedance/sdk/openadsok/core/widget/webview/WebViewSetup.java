// Stand-in for the bytedance SDK class WebViewSetup: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.widget.webview;

public class WebViewSetup {
    public static <R> R with(android.content.Context a0) { return null; }
}
