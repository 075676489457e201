// Stand-in for the huawei SDK class ez_2 (a per-slot JS-bridge task registry): a plain placeholder with only the members the bundled SDK
// copies call; it holds no task.
package com.huawei.hms.ads;

public class ez_2 {
    private static final ez_2 INSTANCE = new ez_2();

    public static ez_2 Code() { return INSTANCE; }

    public z_2 Code(String slotId) { return null; }
}
