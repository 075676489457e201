// Stand-in for the bytedance SDK class ActionKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.common.keys;

public class ActionKeys {
    public static String a1631716799162dc(java.lang.String a0) { return null; }
}
