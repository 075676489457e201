/*
 * Holds one section's JsonObject and, for each key that was read or listened to, the value last
 * seen plus that key's listeners. update swaps in new content under the write lock and records
 * which keys changed. It then calls those keys' listeners and every update listener after the lock
 * is released. Reads take the read lock, and clear drops the content but keeps the listeners.
 */
package app.jsoncache

import app.config3.JsonElementWrap
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class SectionCacheImpl(
    val sectionKey: String,
    var sectionCache: JsonObject?
) :
    SectionCache {
    private val mReadWriteLock = ReentrantReadWriteLock()
    private val updateListener = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Per-key entry: the value as of the last update or first access, and that key's listeners;
     * update compares new content against this stored value, not against sectionCache.
     */
    private val keyToListenerMap =
        ConcurrentHashMap<String, Pair<JsonElementWrap, CopyOnWriteArrayList<(value: String, category: String) -> Unit>>>()

    override val keys: List<String>
        get() = mReadWriteLock.read { sectionCache?.keySet()?.toList() ?: emptyList() }

    /**
     * The entry is created on first use and seeded from the current content, so later updates
     * compare against the value present when the listener was added.
     */
    override fun addListener(key: String, call: (value: String, category: String) -> Unit) {
        mReadWriteLock.write {
            keyToListenerMap.getOrPut(key) {
                val json = sectionCache?.get(key)
                Pair(JsonElementWrap(json), CopyOnWriteArrayList())
            }.apply {
                second.add(call)
            }
        }
    }

    /**
     * A key with no entry gets one, seeded from the current content, before the removal.
     */
    override fun removeListener(key: String, call: (value: String, category: String) -> Unit) {
        mReadWriteLock.write {
            keyToListenerMap.getOrPut(key) {
                val json = sectionCache?.get(key)
                Pair(JsonElementWrap(json), CopyOnWriteArrayList())
            }.apply {
                second.remove(call)
            }
        }
    }

    /**
     * Content and every stored value become null while listeners stay; no listener is called, so a
     * later update that brings a value back reports it as changed.
     */
    override fun clear() {
        mReadWriteLock.write {
            sectionCache = null
            keyToListenerMap.toList().forEach { (cname, listen) ->
                keyToListenerMap[cname] = Pair(JsonElementWrap(value = null), listen.second)
            }
        }
    }

    override fun removeUpdateListener(call: () -> Unit) {
        updateListener.remove(call)
    }

    override fun addUpdateListener(call: () -> Unit) {
        updateListener.add(call)
    }
    override fun update(fullUpdate: Boolean, updateSectionCache: JsonObject?) {
        val updateValueListener: MutableMap<String, CopyOnWriteArrayList<(String, String) -> Unit>> =
            mutableMapOf()
        mReadWriteLock.write {
            // Nothing happens when the content is equal and no full refresh is asked for; for
            // example, after clear, update(false, null) returns here.
            if (updateSectionCache == sectionCache && !fullUpdate) {
                return
            }
            // Changes are collected here and written back after the loop rather than written into
            // the map while it is being iterated.
            val updateKeyToListenerMap =
                mutableMapOf<String, Pair<JsonElementWrap, CopyOnWriteArrayList<(value: String, category: String) -> Unit>>>()
            // Example: stored a=1 and b absent; new content {a:2} changes a from 1 to 2, while b
            // stays null, so only a's listeners run unless fullUpdate is set.
            keyToListenerMap.forEach { (key, oldJsonElement) ->
                // updateSectionCache 中不存在对应的 key ，这里得到的 json 是 null
                val json = updateSectionCache?.get(key)
                val isUpdate = json != oldJsonElement.first.value
                if (isUpdate || fullUpdate) {
                    // 值有变化或全量更新时才执行对应 Listener
                    updateKeyToListenerMap[key] = Pair(JsonElementWrap(json), oldJsonElement.second)
                    updateValueListener[key] = oldJsonElement.second
                }
            }
            sectionCache = updateSectionCache
            updateKeyToListenerMap.forEach { (key, jsonElement) ->
                keyToListenerMap[key] = jsonElement
            }
        }
        // Callbacks run after the write lock is released, so they see the new content and other
        // threads are not held up while they run; each receives sectionKey and then the key.
        updateValueListener.forEach { (key, valueListeners) ->
            valueListeners.forEach { function ->
                function.invoke(sectionKey, key)
            }
        }
        updateListener.forEach { function ->
            function.invoke()
        }
    }

    /**
     * Returns the stored per-key value, which update keeps in step with the content; a key read
     * for the first time is added to the map with its current value.
     */
    override fun getValue(key: String): JsonElement? {
        return mReadWriteLock.read {
            keyToListenerMap.getOrPut(key) {
                val json = sectionCache?.get(key)
                Pair(JsonElementWrap(json), CopyOnWriteArrayList())
            }.first.value
        }
    }
}
