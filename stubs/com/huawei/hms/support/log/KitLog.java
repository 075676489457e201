// Stand-in for the huawei SDK class KitLog: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.support.log;

public class KitLog {
    public <R> R i(java.lang.String a0, java.lang.String a1) { return null; }
    public <R> R init(android.content.Context a0, int a1, java.lang.String a2) { return null; }
}
