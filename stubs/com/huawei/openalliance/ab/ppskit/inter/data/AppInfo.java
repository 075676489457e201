// Stand-in for the huawei SDK class AppInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.inter.data;

public class AppInfo {
    public String getChannelInfo() { return null; }
    public Integer getChannelInfoSaveLimit() { return null; }
    public long getFileSize() { return 0; }
    public String getPackageName() { return null; }
    public java.util.List<PermissionEntity> getPermissions() { return null; }
    public <R> R getSha256() { return null; }
    public String getVersionCode() { return null; }
    public String getVersionName() { return null; }
    public boolean isCheckSha256() { return false; }
    public boolean isPermissionRequired() { return false; }
    public String s() { return null; }
    public <R> R setPermissionBeans(java.util.List<com.huawei.openalliance.ab.ppskit.beans.metadata.Permission> a0) { return null; }
    public int t() { return 0; }
    public <R> R updatePermissions(java.util.List<com.huawei.openalliance.ab.ppskit.inter.data.PermissionEntity> a0) { return null; }
}
