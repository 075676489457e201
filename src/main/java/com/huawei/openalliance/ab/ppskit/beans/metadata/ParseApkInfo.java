/*
 * Groups an ApplicationInfo with a version code and a signature string; the last two are set only
 * through the three-argument constructor and have no getters.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import android.content.pm.ApplicationInfo;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

@DataKeep
public class ParseApkInfo {

    private ApplicationInfo applicationInfo;

    private String versionCode;

    private String signature;

    /**
     * Leaves all three fields null.
     */
    public ParseApkInfo() {}

    public ParseApkInfo(ApplicationInfo info, String vCode, String sign) {
        this.applicationInfo = info;
        this.versionCode = vCode;
        this.signature = sign;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }
}
