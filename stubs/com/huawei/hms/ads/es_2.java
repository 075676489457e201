// Stand-in for the huawei SDK class es_2 (a per-slot JS-bridge task registry): a plain placeholder with only the members the bundled SDK
// copies call; it holds no task.
package com.huawei.hms.ads;

public class es_2 {
    private static final es_2 INSTANCE = new es_2();

    public static es_2 Code() { return INSTANCE; }

    public z_2 Code(String slotId) { return null; }
}
