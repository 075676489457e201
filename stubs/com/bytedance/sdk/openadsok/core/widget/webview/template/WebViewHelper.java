// Stand-in for the bytedance SDK class WebViewHelper: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.widget.webview.template;

public class WebViewHelper {
    public static boolean getInstance() { return false; }
    public static <R> R getTemplateInfo(com.bytedance.sdk.openadsok.core.model.AdModel a0) { return null; }
    public static boolean isReady() { return false; }
}
