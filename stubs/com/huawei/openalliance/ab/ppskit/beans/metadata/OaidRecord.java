// Stand-in for the huawei SDK class OaidRecord: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class OaidRecord {
    public int a() { return 0; }
    public <R> R b(int a0) { return null; }
    public <R> R c(long a0) { return null; }
    public long d() { return 0; }
    public <R> R e() { return null; }
}
