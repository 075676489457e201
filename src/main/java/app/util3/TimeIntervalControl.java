/*
 * Rate-limits actions by key using a shared concurrent map of last-run wall-clock times. A check
 * that passes also records the current time as the new run time.
 */
package app.util3;

import ads.core.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TimeIntervalControl {

    public static final Map<String, Long> lastRunTimes = new ConcurrentHashMap<>();


    public static boolean isIntervalElapsed(String key) {
        return checkIntervalElapsed(key, 60000L);
    }

    public static boolean checkIntervalElapsed(String key, long interval) {
        // A null key always passes and records nothing.
        if (key == null) {
            return true;
        }

        boolean isExpired = true;
        long now = System.currentTimeMillis();

        Long lastRunTime = lastRunTimes.get(key);
        if (lastRunTime != null) {
            isExpired = now - lastRunTime > interval;
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug("TimeIntervalControl", "tag: %s isExpired %s", key, isExpired);
        }
        // The compare-and-set update lets only one of several racing threads win for the same
        // stale value, and the others get false. For example, with an interval of 60000, a last
        // run at 1000 and now at 61001, the key is expired and its time is replaced.
        if (isExpired) {
            isExpired = lastRunTime == null
                    ? lastRunTimes.putIfAbsent(key, now) == null
                    : lastRunTimes.replace(key, lastRunTime, now);
        }

        return isExpired;
    }
}
