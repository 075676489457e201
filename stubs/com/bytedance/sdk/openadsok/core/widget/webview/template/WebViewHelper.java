// Stand-in for the bytedance SDK class WebViewHelper (the SDK's express template loader): a plain placeholder with only the members the bundled
// SDK copies call. No template is downloaded here, so it is never ready and has no page url.
package com.bytedance.sdk.openadsok.core.widget.webview.template;

import com.bytedance.sdk.openadsok.core.model.AdModel;
import com.bytedance.sdk.openadsok.core.model.TemplateInfo;

public class WebViewHelper {
    private static final WebViewHelper INSTANCE = new WebViewHelper();

    public static WebViewHelper getInstance() { return INSTANCE; }
    public String getUrl() { return null; }
    public static TemplateInfo getTemplateInfo(AdModel adModel) { return null; }
    public static boolean isReady() { return false; }
}
