// Stand-in for the bytedance SDK class PackageStatistic: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.geckox.statistic.model;

public class PackageStatistic {
    public Object accessKey;
    public boolean appInfo;
    public Object channel;
    public Object checkUpdateEndTime;
    public Object checkUpdateErrorMessage;
    public Object checkUpdateSuccess;
    public Object fullPackageDownloadEndTime;
    public Object fullPackageDownloadFailRecords;
    public Object fullPackageDownloadStartTime;
    public Object fullPackageDownloadSuccess;
    public Object fullPackageEndTime;
    public Object fullPackageErrorMessage;
    public Object fullPackageId;
    public Object fullPackageSuccess;
    public Object fullPackageUrl;
    public Object groupName;
    public Object patchApplyEndTime;
    public Object patchCheckEndTime;
    public Object patchDownloadEndTime;
    public Object patchDownloadFailRecords;
    public Object patchDownloadStartTime;
    public Object patchDownloadSuccess;
    public Object patchErrorMessage;
    public Object patchId;
    public Object patchSuccess;
    public Object patchUrl;
    public Object resourceApplyEndTime;
    public Object resourceApplyErrorMessage;
    public Object resourceApplySuccess;
    public Object resourceDownloadEndTime;
    public Object resourceDownloadErrorMessage;
    public Object resourceDownloadSuccess;
    public static com.bytedance.sdk.openadsok.preload.geckox.statistic.model.PackageStatistic getPackageStatistic(com.bytedance.sdk.openadsok.preload.geckox.statistic.model.PackageStatistic a0) { return null; }
}
