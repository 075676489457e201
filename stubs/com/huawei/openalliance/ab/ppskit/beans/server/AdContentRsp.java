// Stand-in for the huawei SDK class AdContentRsp: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.server;

public class AdContentRsp {
    public <R> R G() { return null; }
    public <R> R J() { return null; }
    public <R> R T() { return null; }
    public <R> R Y() { return null; }
    public int a() { return 0; }
    public java.util.List j() { return null; }
    public String m() { return null; }
    public <R> R o() { return null; }
    public java.util.List v() { return null; }
    public int x() { return 0; }
    public <R> R y() { return null; }
}
