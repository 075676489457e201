// Stand-in for the huawei SDK class Precontent: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class Precontent {
    public int j() { return 0; }
    public int k(java.lang.Object a0, int a1) { return 0; }
    public <R> R z() { return null; }
}
