// Stand-in for the bytedance SDK class StatisticManager (per-request update statistics): a plain placeholder with only the members the bundled SDK
// copies call. It keeps one statistic per channel of each request key.
package com.bytedance.sdk.openadsok.preload.geckox.statistic;

import com.bytedance.sdk.openadsok.preload.geckox.statistic.model.PackageStatistic;

import java.util.HashMap;
import java.util.Map;

public class StatisticManager {
    private static final Map<String, StatisticManager> MANAGERS = new HashMap<>();
    private final Map<String, PackageStatistic> statistics = new HashMap<>();

    public static synchronized StatisticManager obtain(String key) {
        StatisticManager manager = MANAGERS.get(key);
        if (manager == null) {
            manager = new StatisticManager();
            MANAGERS.put(key, manager);
        }
        return manager;
    }

    public synchronized PackageStatistic getPackageStatistic(String channel) {
        PackageStatistic statistic = statistics.get(channel);
        if (statistic == null) {
            statistic = new PackageStatistic();
            statistics.put(channel, statistic);
        }
        return statistic;
    }
}
