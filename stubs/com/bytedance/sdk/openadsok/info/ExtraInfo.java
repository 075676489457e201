// Stand-in for the bytedance SDK class ExtraInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.info;

public class ExtraInfo {
    public static <R> R getValue() { return null; }
}
