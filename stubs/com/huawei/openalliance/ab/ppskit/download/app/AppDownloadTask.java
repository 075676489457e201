// Stand-in for the huawei SDK class AppDownloadTask: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.download.app;

public class AppDownloadTask {
    public <R> R E0(int a0) { return null; }
    public java.lang.String F() { return null; }
    public java.lang.String b0() { return null; }
    public <R> R e0() { return null; }
    public ads.core.DownloadEventReporter f0() { return null; }
    public int g0() { return 0; }
    public java.lang.String getApkPath() { return null; }
    public com.huawei.openalliance.ab.ppskit.inter.data.AppInfo getAppInfo() { return null; }
    public <R> R getAppSource() { return null; }
    public <R> R getAppVersion() { return null; }
    public java.lang.String getCallerPkg() { return null; }
    public <R> R getCallerSdkVersion() { return null; }
    public java.lang.String h0() { return null; }
    public <R> R j0() { return null; }
    public String l0() { return null; }
}
