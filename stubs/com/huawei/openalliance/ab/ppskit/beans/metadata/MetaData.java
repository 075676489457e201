// Stand-in for the huawei SDK class MetaData: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class MetaData {
    public <R> R A() { return null; }
    public <R> R U() { return null; }
    public java.util.List W() { return null; }
    public <R> R a0() { return null; }
    public <R> R d0() { return null; }
    public String e0() { return null; }
    public java.util.List getXrInfoList() { return null; }
    public java.util.List getXrInfos() { return null; }
    public int j() { return 0; }
    public MediaFile c0() { return null; }
    public <R> R j0() { return null; }
    public <R> R k0() { return null; }
    public <R> R r(com.huawei.openalliance.ab.ppskit.beans.metadata.VideoInfo a0) { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData r1() { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.VideoInfo s() { return null; }
    public <R> R t(java.util.List a0) { return null; }
    public java.util.List y() { return null; }
}
