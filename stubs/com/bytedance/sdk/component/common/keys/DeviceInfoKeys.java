// Stand-in for the bytedance SDK class DeviceInfoKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.common.keys;

public class DeviceInfoKeys {
    public static <R> R i1631716799175dc(java.lang.String a0) { return null; }
}
