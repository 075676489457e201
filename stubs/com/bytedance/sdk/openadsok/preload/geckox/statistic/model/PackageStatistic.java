// Stand-in for the bytedance SDK class PackageStatistic: a plain bean with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.geckox.statistic.model;

public class PackageStatistic {
    public String accessKey;
    public String appInfo;
    public String channel;
    public long checkUpdateEndTime;
    public String checkUpdateErrorMessage;
    public boolean checkUpdateSuccess;
    public long fullPackageDownloadEndTime;
    public java.util.List<StatisticModel.PackageStatisticModel.DownloadFailRecords> fullPackageDownloadFailRecords = new java.util.ArrayList<>();
    public long fullPackageDownloadStartTime;
    public boolean fullPackageDownloadSuccess;
    public long fullPackageEndTime;
    public String fullPackageErrorMessage;
    public long fullPackageId;
    public boolean fullPackageSuccess;
    public String fullPackageUrl;
    public String groupName;
    public long patchApplyEndTime;
    public long patchCheckEndTime;
    public long patchDownloadEndTime;
    public java.util.List<StatisticModel.PackageStatisticModel.DownloadFailRecords> patchDownloadFailRecords = new java.util.ArrayList<>();
    public long patchDownloadStartTime;
    public boolean patchDownloadSuccess;
    public String patchErrorMessage;
    public long patchId;
    public boolean patchSuccess;
    public String patchUrl;
    public long resourceApplyEndTime;
    public String resourceApplyErrorMessage;
    public boolean resourceApplySuccess;
    public long resourceDownloadEndTime;
    public String resourceDownloadErrorMessage;
    public boolean resourceDownloadSuccess;
}
