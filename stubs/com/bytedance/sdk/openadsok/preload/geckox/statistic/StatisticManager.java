// Stand-in for the bytedance SDK class StatisticManager: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.geckox.statistic;

public class StatisticManager {
    public static com.bytedance.sdk.openadsok.preload.geckox.statistic.model.PackageStatistic obtain(com.bytedance.sdk.openadsok.preload.geckox.statistic.model.PackageStatistic a0) { return null; }
}
