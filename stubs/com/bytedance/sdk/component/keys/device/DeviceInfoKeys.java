// Stand-in for the bytedance SDK class DeviceInfoKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.keys.device;

public class DeviceInfoKeys {
    public static String decode(java.lang.String a0) { return null; }
}
