// Stand-in for the huawei SDK class z_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public interface z_2 {
    km_2.a_2 Code();
    java.lang.Object Code(android.content.Context a0, java.lang.String a1);
    void Code(java.lang.String a0);
    void V(java.lang.String a0);
    void execute(android.content.Context a0, java.lang.String a1, com.huawei.openalliance.ab.ipc.RemoteCallResultCallback a2);
}
