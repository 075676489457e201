// Stand-in for the bytedance SDK class UserAgentUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.utils;

public class UserAgentUtils {
    public static java.lang.String getUserAgent(com.bytedance.sdk.openadsok.core.widget.webview.SSWebView a0, int a1) { return null; }
}
