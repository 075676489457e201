// Stand-in for the bytedance SDK class AdCacheManager: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.cache;

public class AdCacheManager {
    public static com.bytedance.sdk.openadsok.cache.AdCacheManager getInstance() { return null; }
    public static <R> R putAll(java.util.Map<java.lang.String,com.bytedance.sdk.openadsok.core.model.AdModel> a0) { return null; }
}
