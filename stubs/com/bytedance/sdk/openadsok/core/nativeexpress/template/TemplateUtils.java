// Stand-in for the bytedance SDK class TemplateUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress.template;

public class TemplateUtils {
    public static boolean isValidCreative(com.bytedance.sdk.openadsok.core.model.AdModel.CreativeInfo a0) { return false; }
}
