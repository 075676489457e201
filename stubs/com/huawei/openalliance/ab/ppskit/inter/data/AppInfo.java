// Stand-in for the huawei SDK class AppInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.inter.data;

public class AppInfo {
    public long getFileSize() { return 0; }
    public boolean getPackageName() { return false; }
    public <R> R getPermissions() { return null; }
    public <R> R getSha256() { return null; }
    public String getVersionCode() { return null; }
    public String getVersionName() { return null; }
    public boolean isCheckSha256() { return false; }
    public boolean isPermissionRequired() { return false; }
    public int s() { return 0; }
    public <R> R setPermissionBeans(java.util.List<com.huawei.openalliance.ab.ppskit.beans.metadata.Permission> a0) { return null; }
    public int t() { return 0; }
    public <R> R updatePermissions(java.util.List<com.huawei.openalliance.ab.ppskit.inter.data.PermissionEntity> a0) { return null; }
}
