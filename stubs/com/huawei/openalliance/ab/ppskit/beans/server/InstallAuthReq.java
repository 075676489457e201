// Stand-in for the huawei SDK class InstallAuthReq: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.server;

public class InstallAuthReq {
    public <R> R e(long a0) { return null; }
    public <R> R h(java.lang.String a0) { return null; }
    public <R> R i(java.lang.String a0) { return null; }
    public int k(java.lang.String a0) { return 0; }
    public <R> R p(java.lang.String a0) { return null; }
    public <R> R setAppSource(java.lang.Object a0) { return null; }
    public <R> R setAppVersion(java.lang.Object a0) { return null; }
    public <R> R setCallerSdkVersion(java.lang.Object a0) { return null; }
    public void setPackageName(String packageName) { }
    public void setChannelInfo(String channelInfo) { }
}
