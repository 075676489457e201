// Stand-in for the bytedance SDK class AdMeta: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class AdMeta {
    public static AdMeta parse(String a0) { return null; }
}
