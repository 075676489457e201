// Stand-in for the bytedance SDK class PrefKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.text.common;

public class PrefKeys {
    public static String decode(java.lang.String a0) { return null; }
}
