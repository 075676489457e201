// Stand-in for the huawei SDK class ContentRecord: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.db.bean;

public class ContentRecord {
    public com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData r1() { return null; }
    // the keys the kit's content store (ads.db.AdDbHelper) files a record under
    private String owner;
    private String contentId;
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public String getContentId() { return contentId; }
    public void setContentId(String contentId) { this.contentId = contentId; }
    public <R> R B(java.lang.Object a0) { return null; }
    public int B2() { return 0; }
    public <R> R C2(java.lang.String a0) { return null; }
    public boolean D0() { return false; }
    public String D1() { return null; }
    public <R> R E1(java.lang.Object a0) { return null; }
    public String F0() { return null; }
    public String G0() { return null; }
    public <R> R L(java.lang.Object a0) { return null; }
    public <R> R L1(java.lang.Object a0) { return null; }
    public <R> R N1(java.lang.Object a0) { return null; }
    public <R> R P0() { return null; }
    public <R> R P1(java.lang.String a0) { return null; }
    public String Q0() { return null; }
    public <R> R U1() { return null; }
    public int V0() { return 0; }
    public java.util.List<Integer> W() { return null; }
    public <R> R X(java.lang.Object a0) { return null; }
    public long X1() { return 0; }
    public <R> R Z(java.lang.Object a0) { return null; }
    public int a() { return 0; }
    public long a2() { return 0; }
    public java.util.List b1() { return null; }
    public <R> R c() { return null; }
    public <R> R c2(java.lang.Object a0) { return null; }
    public void b2(int a0) { }
    public void e2(int a0) { }
    public int d2() { return 0; }
    public int f(byte[] a0) { return 0; }
    public <R> R f0(java.lang.Object a0) { return null; }
    public <R> R f2(java.lang.Object a0) { return null; }
    public int g2() { return 0; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData getMetaDataBean() { return null; }
    public String h() { return null; }
    public <R> R h0(java.lang.Object a0) { return null; }
    public <R> R h1(int a0) { return null; }
    public <R> R i() { return null; }
    public <R> R i1(java.lang.Object a0) { return null; }
    public <R> R i2(java.lang.Object a0) { return null; }
    public <R> R j1(java.lang.Object a0) { return null; }
    public <R> R k1(java.util.ArrayList<java.lang.String> a0) { return null; }
    public <R> R k2(int a0) { return null; }
    public int l0() { return 0; }
    public <R> R m1(java.lang.Object a0) { return null; }
    public <R> R n1(java.lang.Object a0) { return null; }
    public <R> R n2(java.lang.Object a0) { return null; }
    public <R> R o1(java.lang.String a0) { return null; }
    public <R> R o2(java.lang.Object a0) { return null; }
    public <R> R p1(java.lang.Object a0) { return null; }
    public <R> R p2(java.lang.Object a0) { return null; }
    public <R> R q2(java.lang.Object a0) { return null; }
    public <R> R s1(int a0) { return null; }
    public <R> R s2(java.lang.Object a0) { return null; }
    public <R> R t1(java.lang.Object a0) { return null; }
    public <R> R t2(java.lang.Object a0) { return null; }
    public String u0() { return null; }
    public <R> R u1(java.lang.String a0) { return null; }
    public <R> R v1(java.lang.Object a0) { return null; }
    public <R> R w0(int a0) { return null; }
    public <R> R w1(java.lang.Object a0) { return null; }
    public <R> R w2(java.lang.Object a0) { return null; }
    public <R> R x0(java.lang.Object a0) { return null; }
    public int x1() { return 0; }
    public <R> R y(java.lang.Object a0) { return null; }
    public <R> R y1(int a0) { return null; }
    public <R> R y2(java.lang.Object a0) { return null; }
    public <R> R z(java.lang.String a0) { return null; }
    public <R> R A0(java.util.ArrayList<java.lang.String> a0) { return null; }
    public <R> R A1(java.lang.Object a0) { return null; }
    public <R> R A2(java.lang.Object a0) { return null; }
    public <R> R B1(java.lang.Object a0) { return null; }
    public <R> R D2(java.lang.Object a0) { return null; }
    public <R> R F1(java.lang.Object a0) { return null; }
    public <R> R F2(java.lang.Object a0) { return null; }
    public <R> R G1(java.lang.Object a0) { return null; }
    public <R> R I(java.lang.Object a0) { return null; }
    public <R> R I1(java.lang.Object a0) { return null; }
    public <R> R K1(java.lang.Object a0) { return null; }
    public <R> R M1(java.lang.Object a0) { return null; }
    public <R> R O1(java.lang.Object a0) { return null; }
    public <R> R Q1(java.lang.Object a0) { return null; }
    public <R> R S1(java.lang.Object a0) { return null; }
    public <R> R T1(java.lang.Object a0) { return null; }
    public <R> R V1(java.lang.Object a0) { return null; }
    public <R> R W1(java.lang.Object a0) { return null; }
    public <R> R Z1(java.lang.Object a0) { return null; }
    public void D(java.lang.String rewardType) {}
    public void Y1(int rewardAmount) {}
    public <R> R z0(java.lang.Object a0) { return null; }
    public <R> R z1(java.lang.Object a0) { return null; }
    /** The record's parameters from the ad server (AppDownloadApi); none here. */
    public String v0(android.content.Context context) { return null; }
    /** The record's monitors (AppDownloadApi); none here. */
    public java.util.List g1(android.content.Context context) { return null; }
}
