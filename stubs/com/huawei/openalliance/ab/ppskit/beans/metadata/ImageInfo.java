// Stand-in for the huawei SDK class ImageInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class ImageInfo {
    public int a() { return 0; }
    public <R> R b(int a0) { return null; }
    public <R> R e(int a0) { return null; }
    public <R> R f() { return null; }
    public java.lang.String getUrl() { return null; }
    public <R> R i(java.lang.Object a0) { return null; }
    public int j() { return 0; }
    public int k() { return 0; }
    public int m() { return 0; }
    public void g(String localUrl) {}
}
