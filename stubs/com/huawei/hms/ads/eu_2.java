// Stand-in for the huawei SDK class eu_2 (a per-slot JS-bridge task registry): a plain placeholder with only the members the bundled SDK
// copies call; it holds no task.
package com.huawei.hms.ads;

public class eu_2 {
    private static final eu_2 INSTANCE = new eu_2();

    public static eu_2 Code() { return INSTANCE; }

    public z_2 Code(String slotId) { return null; }
}
