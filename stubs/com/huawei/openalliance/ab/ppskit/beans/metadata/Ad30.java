// Stand-in for the huawei SDK class Ad30: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class Ad30 {
    public String j() { return null; }
    public <R> R o() { return null; }
    public <R> R p() { return null; }
    public java.lang.String s() { return null; }
}
