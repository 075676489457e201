// Stand-in for the huawei SDK class px_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit;

public class px_2 {
    public px_2() {}
    public px_2(android.content.Context a0) {}
    public boolean d(java.lang.String a0, ads.core.SlotCallback a1) { return false; }
}
