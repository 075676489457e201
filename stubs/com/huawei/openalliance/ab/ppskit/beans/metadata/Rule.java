// Stand-in for the huawei SDK class Rule: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class Rule {
    public int a() { return 0; }
    public long d() { return 0; }
    public int j() { return 0; }
    public int k() { return 0; }
}
