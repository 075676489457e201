// Stand-in for the huawei SDK class EventRecord: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.db.bean;

public class EventRecord {
    public <R> R C() { return null; }
    public long C0() { return 0; }
    public <R> R D() { return null; }
    public <R> R F() { return null; }
    public java.lang.String J() { return null; }
    public int J0() { return 0; }
    public <R> R L() { return null; }
    public int M0() { return 0; }
    public int P0() { return 0; }
    public <R> R T() { return null; }
    public int V0() { return 0; }
    public boolean W() { return false; }
    public <R> R X0() { return null; }
    public <R> R Y() { return null; }
    public <R> R a0() { return null; }
    public <R> R b() { return null; }
    public <R> R b0() { return null; }
    public com.huawei.openalliance.ab.ppskit.db.bean.EncryptionField b1() { return null; }
    public <R> R c0() { return null; }
    public long d() { return 0; }
    public <R> R d0() { return null; }
    public <R> R d1() { return null; }
    public long e0() { return 0; }
    public int f(byte[] a0) { return 0; }
    public <R> R f0() { return null; }
    public <R> R f1() { return null; }
    public <R> R g0() { return null; }
    public String h() { return null; }
    public <R> R h0() { return null; }
    public <R> R h1() { return null; }
    public <R> R i() { return null; }
    public <R> R i0() { return null; }
    public com.huawei.openalliance.ab.ppskit.db.bean.EncryptionField j1() { return null; }
    public byte[] k() { return null; }
    public int l0() { return 0; }
    public <R> R l1() { return null; }
    public <R> R m0() { return null; }
    public int n0() { return 0; }
    public <R> R n1() { return null; }
    public int o0() { return 0; }
    public long p0() { return 0; }
    public <R> R p1() { return null; }
    public <R> R r1() { return null; }
    public <R> R t1() { return null; }
    public <R> R v1() { return null; }
    public <R> R w0() { return null; }
    public int x() { return 0; }
    public <R> R x0() { return null; }
    public int x1() { return 0; }
    public <R> R y() { return null; }
    public <R> R z() { return null; }
    public <R> R z1() { return null; }
}
