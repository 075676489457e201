// Stand-in for the huawei SDK class et_2 (a per-slot JS-bridge task registry): a plain placeholder with only the members the bundled SDK
// copies call; it holds no task.
package com.huawei.hms.ads;

public class et_2 {
    private static final et_2 INSTANCE = new et_2();

    public static et_2 Code() { return INSTANCE; }

    public z_2 Code(String slotId) { return null; }
}
