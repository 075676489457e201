/*
 * Holds the settings for one ad slot request: a numeric type, a slot id, a title and sort order,
 * timeout and retry values, on/off flags for the slot and for logging, and a cache TTL alongside
 * its own cache settings object. The type and slot id come from the constructor or the static
 * factory, and everything else keeps its default until a setter or a direct field write changes
 * it.
 */
package ad.core;

import ad.config.CacheConfig;

public final class AdConfig2 {
    /**
     * Each instance gets its own cache settings object, and the final reference is never replaced.
     */
    public final CacheConfig cacheConfig = new CacheConfig();
    /**
     * The default is one day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000. This still fits in
     * int arithmetic before it is widened to long.
     */
    public long cacheTtlMillis = 1000 * 60 * 60 * 24;
    public boolean enabled = true;
    public boolean logging = true;
    public int timeout = 360;
    public int retryCount = 0;
    public int sortOrder;
    public int type;
    /**
     * Only this field is volatile, so only slot id writes are guaranteed visible to other threads
     * without locking.
     */
    public volatile String slotId;
    public String title;

    public AdConfig2(int type, String slotId) {
        this.type = type;
        this.slotId = slotId;
    }

    public static AdConfig2 create(int type, String slotId) {
        return new AdConfig2(type, slotId);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getType() {
        return type;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLogging(boolean enabled) {
        this.logging = enabled;
    }

    public void setType(int type) {
        this.type = type;
    }
}
