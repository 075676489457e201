// Stand-in for the huawei SDK class AnalysisEventReport: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.inner;

public class AnalysisEventReport {
    public <R> R b() { return null; }
    public <R> R c(int a0) { return null; }
    public boolean d(long a0) { return false; }
    public <R> R e() { return null; }
    public int f(long a0) { return 0; }
    public <R> R g(java.lang.String a0) { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData h() { return null; }
    public <R> R i(java.lang.String a0) { return null; }
    public String j() { return null; }
    public int k(java.lang.String a0) { return 0; }
    public boolean l() { return false; }
    public int m(java.lang.Object a0) { return 0; }
    public <R> R n() { return null; }
    public <R> R o(java.lang.Object a0) { return null; }
    public <R> R p() { return null; }
    public <R> R q(java.lang.Object a0) { return null; }
    public <R> R r() { return null; }
    public int s() { return 0; }
    public long t() { return 0; }
    public java.lang.String u() { return null; }
    public java.lang.String v() { return null; }
    public java.lang.String w() { return null; }
}
