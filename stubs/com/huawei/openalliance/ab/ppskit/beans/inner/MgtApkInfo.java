// Stand-in for the huawei SDK class MgtApkInfo: a managed package and its signing-certificate hashes, with
// the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.inner;

public class MgtApkInfo {
    private String packageName;
    private java.util.List<String> certificates;
    public MgtApkInfo() {}
    public MgtApkInfo(String packageName, java.util.List<String> certificates) { this.packageName = packageName; this.certificates = certificates; }
    public java.util.List<String> getCertificates() { return certificates; }
    public String getPackageName() { return packageName; }
}
