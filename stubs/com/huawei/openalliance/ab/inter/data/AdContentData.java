// Stand-in for the huawei SDK class AdContentData: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.inter.data;

public class AdContentData {
    public int A() { return 0; }
    public <R> R K0() { return null; }
    public <R> R z() { return null; }
}
