// Stand-in for the MoPub SDK's disk cache service (MoPub CacheService): only its listener type, which
// the app's no-op listener defaults extend.
package com.cydetro.common;

public class CacheService {
    public interface DiskLruCacheListener {
    }
}
