// Stand-in for the bytedance SDK class StatisticModel: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.geckox.statistic.model;

public class StatisticModel {
    public static class PackageStatisticModel {
        public static class DownloadFailRecords {
            public DownloadFailRecords() {}
            public DownloadFailRecords(java.lang.String a0, java.lang.String a1) {}
        }
    }
}
