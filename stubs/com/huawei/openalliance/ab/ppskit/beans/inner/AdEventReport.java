// Stand-in for the huawei SDK class AdEventReport: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.inner;

public class AdEventReport {
    public <R> R A(java.lang.Object a0) { return null; }
    public <R> R B() { return null; }
    public <R> R C(java.lang.Integer a0) { return null; }
    public <R> R D(java.lang.Object a0) { return null; }
    public <R> R E() { return null; }
    public <R> R F(java.lang.Integer a0) { return null; }
    public <R> R G(java.lang.Object a0) { return null; }
    public <R> R H(java.lang.Object a0) { return null; }
    public java.lang.String J() { return null; }
    public <R> R K(java.lang.String a0) { return null; }
    public <R> R N(java.lang.String a0) { return null; }
    public <R> R Q() { return null; }
    public <R> R R() { return null; }
    public <R> R T() { return null; }
    public <R> R U() { return null; }
    public <R> R V() { return null; }
    public <R> R Z() { return null; }
    public <R> R b() { return null; }
    public java.lang.String b0() { return null; }
    public java.lang.String c0() { return null; }
    public <R> R d0() { return null; }
    public <R> R g(java.lang.Object a0) { return null; }
    public String h(java.lang.Integer a0) { return null; }
    public <R> R i(java.lang.Long a0) { return null; }
    public int j(java.lang.Object a0) { return 0; }
    public int k(boolean a0) { return 0; }
    public int m(int a0) { return 0; }
    public <R> R n(java.lang.Integer a0) { return null; }
    public <R> R o(long a0) { return null; }
    public <R> R p(java.lang.String a0) { return null; }
    public <R> R q(boolean a0) { return null; }
    public <R> R r(int a0) { return null; }
    public int s(int a0) { return 0; }
    public int t(java.lang.Long a0) { return 0; }
    public int u(java.lang.String a0) { return 0; }
    public int v(boolean a0) { return 0; }
    public <R> R w() { return null; }
    public Long x() { return 0L; }
    public <R> R y(int a0) { return null; }
    public <R> R z(int a0) { return null; }
}
