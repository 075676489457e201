@file:JvmName("CacheListenerDefaults")

package jalnelin

import com.cydetro.common.CacheService

// No-op defaults for the listener callbacks.

fun CacheService.DiskLruCacheListener?.onCacheEntry(key: String, entry: ByteArray?) {}

/**
 * The nullable receiver means these can be called on a null listener. Both do nothing.
 */
fun CacheService.DiskLruCacheListener?.onCacheReady(success: Boolean) {}
