// Stand-in for the huawei SDK class VideoInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class VideoInfo {
    public String a() { return null; }
    public void e(String localUrl) {}
    public int f() { return 0; }
    public long j() { return 0; }
    public int s() { return 0; }
    public int t() { return 0; }
    public int u() { return 0; }
    public int x() { return 0; }
    public java.lang.Float y() { return null; }
}
