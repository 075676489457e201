// Stand-in for the huawei SDK class PersistentMessageCenter: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.msgnotify;

public class PersistentMessageCenter {
    public void a(java.lang.String a0, java.lang.String a1, Object a2) { }
    public static com.huawei.openalliance.ab.ppskit.msgnotify.PersistentMessageCenter getInstance() { return null; }
    public static <R> R unregisterAll(java.lang.String a0, java.lang.String a1) { return null; }
}
