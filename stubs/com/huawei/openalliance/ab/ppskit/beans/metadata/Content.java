// Stand-in for the huawei SDK class Content: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class Content {
    public Content() {}
    public Content(com.huawei.openalliance.ab.ppskit.beans.metadata.Precontent a0) {}
    public <R> R A() { return null; }
    public <R> R C() { return null; }
    public <R> R D() { return null; }
    public <R> R F() { return null; }
    public <R> R G() { return null; }
    public <R> R J() { return null; }
    public <R> R T() { return null; }
    public <R> R U(java.lang.Object a0, int a1) { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData W() { return null; }
    public <R> R X() { return null; }
    public <R> R Y() { return null; }
    public <R> R a0() { return null; }
    public <R> R b() { return null; }
    public <R> R b0() { return null; }
    public <R> R d0() { return null; }
    public long e0() { return 0; }
    public <R> R f0() { return null; }
    public <R> R g() { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.ParamFromServer g0() { return null; }
    public java.util.List h0() { return null; }
    public <R> R i0() { return null; }
    public int j() { return 0; }
    public <R> R j0() { return null; }
    public int k() { return 0; }
    public <R> R k0() { return null; }
    public int l0() { return 0; }
    public <R> R m0() { return null; }
    public java.util.List n() { return null; }
    public <R> R n0() { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.RewardItem o() { return null; }
    public <R> R o0() { return null; }
    public <R> R p() { return null; }
    public <R> R p0() { return null; }
    public <R> R r() { return null; }
    public <R> R r0() { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.Skip s() { return null; }
    public <R> R t() { return null; }
    public int v() { return 0; }
    public Integer x() { return null; }
    public <R> R y() { return null; }
    public <R> R z() { return null; }
}
