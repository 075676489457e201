/*
 * Holds one process-wide, lazily created instance with a small LRU map from a name to a list of
 * permission entities. Reads and writes both go through getCache, which builds a new empty cache
 * whenever the softly held one has been cleared, so an entry may be gone between a put and a later
 * get. Failures in either call are logged and swallowed, and get then answers null.
 */
package app.util3;

import android.util.LruCache;

import ads.core.Logger;

import com.huawei.openalliance.ab.ppskit.inter.data.PermissionEntity;

import java.lang.ref.SoftReference;
import java.util.List;

public class PermissionCache {
    public static final String TAG;
    public static final byte[] LOCK;
    
    static {
        TAG = "j0";
        LOCK = new byte[0];
    }

    public static PermissionCache getInstance() {
        // Creation happens under LOCK so concurrent first callers share a single instance.
        synchronized (LOCK) {
            PermissionCache permissionCache = instance;
            if (permissionCache == null) {
                instance = new PermissionCache();
            }
            return instance;
        }
    }

    public List<PermissionEntity> get(String name) {
        try {
            LruCache<String, List<PermissionEntity>> cache = getCache();
            return cache.get(name);
        } catch (Throwable th) {
            Logger.warn(TAG, "get cache encounter: " + th.getClass().getSimpleName());
            return null;
        }
    }

    public void put(String name, List<PermissionEntity> list) {
        try {
            LruCache<String, List<PermissionEntity>> cache = getCache();
            // LruCache rejects a null name or list by throwing, which the catch below only logs.
            cache.put(name, list);
        } catch (Throwable th) {
            Logger.warn(TAG, "put cache encounter: " + th.getClass().getSimpleName());
        }
    }

    // The cache is held softly so it can be reclaimed under memory pressure and rebuilt on demand.
    public final LruCache<String, List<PermissionEntity>> getCache() {
        LruCache<String, List<PermissionEntity>> cache;
        if (this.cacheRef != null) {
            cache = this.cacheRef.get();
        } else {
            cache = null;
        }
        if (cache == null) {
            // Capacity is 5 with the default size of one per entry, so putting a sixth distinct
            // name evicts the least recently used one.
            cache = new LruCache<String, List<PermissionEntity>>(5);
            this.cacheRef = new SoftReference<LruCache<String, List<PermissionEntity>>>(cache);
        }
        return cache;
    } 

    public static PermissionCache instance;
    public SoftReference<LruCache<String, List<PermissionEntity>>> cacheRef;
}
