// Stand-in for the huawei SDK class AppConfigRsp: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.server;

public class AppConfigRsp {
    public int responseCode;
    public <R> R A() { return null; }
    public <R> R W(int a0) { return null; }
    public Integer j0() { return null; }
    public int l0() { return 0; }
    public static com.huawei.openalliance.ab.ppskit.beans.server.AppConfigRsp requestAppConfig(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public Long t() { return null; }
    public java.lang.Integer z() { return null; }
}
