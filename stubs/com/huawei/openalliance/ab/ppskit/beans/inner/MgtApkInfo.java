// Stand-in for the huawei SDK class MgtApkInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.inner;

public class MgtApkInfo {
    public boolean getCertificates() { return false; }
    public <R> R getPackageName() { return null; }
}
