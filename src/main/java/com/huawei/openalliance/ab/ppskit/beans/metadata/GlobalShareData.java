/*
 * Carries a content ID, SDK version, calling package name and auto-download flag set through
 * constructors; only the calling package name has a getter.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

/**
 * 全局共享数据。
 */
public class GlobalShareData {
    private String contentId;
    private String sdkVersion;
    private String callPkgName;
    private boolean autoDownload;

    public String getCallPkgName() {
        return callPkgName;
    }

    public GlobalShareData() {

    }

    /**
     * Leaves autoDownload at its default false; the no-argument constructor leaves every field
     * null or false.
     */
    public GlobalShareData(String contentId, String sdkVersion, String callPkgName) {
        this.contentId = contentId;
        this.sdkVersion = sdkVersion;
        this.callPkgName = callPkgName;
    }

    public GlobalShareData(String contentId, String sdkVersion, String callPkgName, boolean autoDownload) {
        this.contentId = contentId;
        this.sdkVersion = sdkVersion;
        this.callPkgName = callPkgName;
        this.autoDownload = autoDownload;
    }
}
