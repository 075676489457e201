// Stand-in for the huawei SDK class AdEvent: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class AdEvent {
    public void T(String appName) { }
    public String D() { return null; }
    public <R> R A(java.lang.Object a0) { return null; }
    public <R> R B(java.lang.Object a0) { return null; }
    public <R> R C(java.lang.Object a0) { return null; }
    public <R> R E(java.lang.Object a0) { return null; }
    public <R> R F(java.lang.Object a0) { return null; }
    public <R> R G(java.lang.Object a0) { return null; }
    public <R> R H(java.lang.Object a0) { return null; }
    public <R> R I(java.lang.Object a0) { return null; }
    public <R> R J(java.lang.Object a0) { return null; }
    public <R> R K(java.lang.Object a0) { return null; }
    public <R> R L(java.lang.Object a0) { return null; }
    public <R> R M(java.lang.Object a0) { return null; }
    public <R> R N(java.lang.Object a0) { return null; }
    public <R> R O(java.lang.Object a0) { return null; }
    public <R> R P(java.lang.Object a0) { return null; }
    public <R> R Q(java.lang.Object a0) { return null; }
    public <R> R R(java.lang.Object a0) { return null; }
    public <R> R S(java.lang.Object a0) { return null; }
    public <R> R U(java.lang.Object a0) { return null; }
    public <R> R V(java.lang.Object a0) { return null; }
    public <R> R W(java.lang.Object a0) { return null; }
    public <R> R X(java.lang.Object a0) { return null; }
    public <R> R Y(java.lang.Object a0) { return null; }
    public int a(java.lang.Object a0) { return 0; }
    public <R> R b(java.lang.Object a0) { return null; }
    public <R> R c(java.lang.Object a0) { return null; }
    public long d(java.lang.Object a0) { return 0; }
    public <R> R e(java.lang.Object a0) { return null; }
    public int f(java.lang.Object a0) { return 0; }
    public <R> R g(java.lang.Object a0) { return null; }
    public <R> R h(java.lang.Object a0) { return null; }
    public <R> R i(java.lang.Object a0) { return null; }
    public int j(java.lang.Object a0) { return 0; }
    public int k(java.lang.Object a0) { return 0; }
    public <R> R l(java.lang.Object a0) { return null; }
    public int m(java.lang.Object a0) { return 0; }
    public <R> R n(java.lang.Object a0) { return null; }
    public <R> R o(java.lang.Object a0) { return null; }
    public <R> R p(java.lang.Object a0) { return null; }
    public <R> R q(java.lang.Object a0) { return null; }
    public <R> R r(java.lang.Object a0) { return null; }
    public int s(java.lang.Object a0) { return 0; }
    public int t(java.lang.Object a0) { return 0; }
    public <R> R u(java.lang.Object a0) { return null; }
    public int v(java.lang.Object a0) { return 0; }
    public <R> R w(java.lang.String a0) { return null; }
    public <R> R x(java.lang.Object a0) { return null; }
    public <R> R y(java.lang.Object a0) { return null; }
    public <R> R z(java.lang.Object a0) { return null; }
}
