// Stand-in for the bytedance SDK class TemplateInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class TemplateInfo {
    public String getPluginName() { return null; }
}
