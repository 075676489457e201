// Stand-in for the huawei SDK class AdContentData: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.inner;

public class AdContentData {
    public <R> R E() { return null; }
    public <R> R F(java.lang.Object a0) { return null; }
    public int a(java.lang.String a0) { return 0; }
    public boolean d() { return false; }
    public static <R> R h(android.content.Context a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1) { return null; }
    public int m() { return 0; }
    public <R> R o(java.lang.Object a0) { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData p() { return null; }
    public <R> R r(boolean a0) { return null; }
    public static int s(boolean a0) { return 0; }
    public java.lang.String u() { return null; }
    public <R> R w() { return null; }
    public int x(int a0) { return 0; }
    public <R> R y(int a0) { return null; }
    public <R> R z() { return null; }
}
