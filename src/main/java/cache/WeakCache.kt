package cache

import java.util.WeakHashMap

/**
 * A small cache whose keys are held weakly: an entry goes once nothing else holds its key.
 */
class WeakCache<K : Any, V : Any> {
    private val map = WeakHashMap<K, V>()

    @Synchronized
    fun get(key: K): V? = map[key]

    @Synchronized
    fun put(key: K, value: V) {
        map[key] = value
    }
}
