// Stand-in for the huawei SDK class SourceParam: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.sourcefetch;

public class SourceParam {
    public <R> R b(long a0) { return null; }
    public boolean d(com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a0) { return false; }
    public <R> R e(long a0) { return null; }
    public int f(java.lang.String a0) { return 0; }
    public <R> R g(boolean a0) { return null; }
    public <R> R l(java.lang.Object a0) { return null; }
    public int m(boolean a0) { return 0; }
    public <R> R o(java.lang.Object a0) { return null; }
    public <R> R p(boolean a0) { return null; }
    public Object t() { return null; }
}
