// Stand-in for the huawei SDK class LocalChannelInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class LocalChannelInfo {
    public LocalChannelInfo() {}
    public LocalChannelInfo(java.lang.String a0, int a1, java.lang.String a2) {}
    public int a() { return 0; }
    public <R> R b(java.lang.Object a0) { return null; }
    public org.json.JSONObject d() { return null; }
    public <R> R e() { return null; }
    public <R> R g() { return null; }
    public String h() { return null; }
    public <R> R i() { return null; }
    public boolean isValid() { return false; }
    public <R> R setExpireTime(long a0) { return null; }
    public <R> R setStatus(int a0) { return null; }
}
