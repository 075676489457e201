// Stand-in for the bytedance SDK class StatisticReporter: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.geckox.statistic;

public class StatisticReporter {
    public static <R> R report(com.bytedance.sdk.openadsok.preload.geckox.GeckoConfig a0, com.bytedance.sdk.openadsok.preload.geckox.statistic.model.PackageStatistic a1) { return null; }
}
