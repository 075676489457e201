/*
 * Collects ad configs in the order they are added. Each added ad's image URL is recorded in a
 * ten-entry cache shared by every AdList, and the ad count serves as the queue priority.
 */
package ad.core;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

public class AdList extends QueuedLoader {
    final public ArrayList<PlayerAdConfig> ads = new ArrayList<>();
    /**
     * Static, so all lists share the same cache. The image URL is stored as both key and value.
     */
    final public static LruCache<String, String> cache = new LruCache<>(10);

    static public LruCache<String, String> getCache() {
        return cache;
    }

    static public AdList create() {
        return new AdList();
    }

    @Override
    public int getPriority() {
        return this.ads.size();
    }

    public void add(final PlayerAdConfig ad) {
        this.ads.add(ad);
        cache.put(ad.getImageUrl(), ad.getImageUrl());
    }

    public List<PlayerAdConfig> getAds() {
        return new ArrayList<>(this.ads);
    }

    public PlayerAdConfig first() {
        return this.ads.size() > 0 ? this.ads.get(0) : null;
    }
}
