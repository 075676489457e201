// Stand-in for the bytedance SDK class StatisticReporter: a plain placeholder with only the members the bundled SDK copies call; it sends nothing.
package com.bytedance.sdk.openadsok.preload.geckox.statistic;

public class StatisticReporter {
    public static void report(com.bytedance.sdk.openadsok.preload.geckox.GeckoConfig config, StatisticManager statistics) { }
}
