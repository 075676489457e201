// Stand-in for the huawei SDK class ac_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class ac_2 {
    public static <R> R Code(com.huawei.openalliance.ab.ipc.RemoteCallResultCallback<java.lang.String> a0, java.lang.String a1, int a2, Object a3, boolean a4) { return null; }
}
