// Stand-in for the huawei SDK class DownloadTask: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.download;

public class DownloadTask {
    public <R> R A(java.lang.String a0) { return null; }
    public <R> R D(int a0) { return null; }
    public <R> R E(java.lang.String a0) { return null; }
    public java.lang.String U() { return null; }
    public boolean equals(java.lang.Object a0) { return false; }
    public int hashCode() { return 0; }
    public <R> R l(int a0) { return null; }
    public <R> R q(java.lang.String a0) { return null; }
    public <R> R r(boolean a0) { return null; }
    public void H(java.lang.String a0) { }
}
