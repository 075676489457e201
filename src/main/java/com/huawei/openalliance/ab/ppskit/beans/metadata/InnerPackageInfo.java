/*
 * Pairs a package name with a version name; equality and hashing depend on the package name alone.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import android.text.TextUtils;

/**
 * 包名信息。
 */
public class InnerPackageInfo {
    private String packageName;
    private String versionName;

    public InnerPackageInfo() {
    }

    public InnerPackageInfo(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * True only when obj is an InnerPackageInfo, this package name is non-empty and it matches the
     * other's name; version names are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof InnerPackageInfo && !TextUtils.isEmpty(packageName)
                && obj != null && packageName.equals(((InnerPackageInfo) obj).packageName));
    }

    @Override
    public int hashCode() {
        return packageName != null ? packageName.hashCode() : -1;
    }
}
