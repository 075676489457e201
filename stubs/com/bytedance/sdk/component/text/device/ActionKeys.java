// Stand-in for the bytedance SDK class ActionKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.text.device;

public class ActionKeys {
    public static String decode(java.lang.String a0) { return null; }
}
