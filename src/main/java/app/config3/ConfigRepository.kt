/*
 * Holds the config store: a disk cache, per-section in-memory caches, and preferences that keep
 * the last signature and the per-section update times. Callers get update-time params and
 * signatures from buildSignatures, then emit the response together with them into updateFlow. A
 * collector started at init saves each emission on the IO dispatcher and logs failures instead of
 * propagating them. When the stored signature no longer covers the new one, everything is cleared
 * before saving.
 */
package app.config3

import app.config.store.SectionEntity
import app.config.store.TodoStore
import app.config4.ConfigRepository as ConfigCache
import app.config4.ConfigPrefs
import app.ext.joinPairs
import app.ext.toListPair
import app.jsoncache.SectionCache
import app.storage.KeyValueStore
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import network.KeyMigration

object ConfigRepository {
    private const val UPDATE_TIME_KEY = "utime"

    private val keyBuilderLazy = lazy { ConfigKeyBuilder() }

    val keyBuilder: KeyMigration
        get() = keyBuilderLazy.value

    private val storage = ConfigPrefs()

    val diskCache: KeyValueStore<TodoStore, SectionEntity> = ConfigCache()

    internal val sectionCaches = ConcurrentHashMap<String, SectionCache>()

    /**
     * The payload is (json, (updateTimeParams, (signature, signatureNoAppVer))), and replay 1
     * keeps the latest emission for new collectors.
     */
    val updateFlow = MutableSharedFlow<Pair<JsonObject, Pair<String, Pair<String, String>>>>(replay = 1)

    init {
        updateFlow.buffer(Integer.MAX_VALUE).onEach {
            try {
                saveConfig(it.first, it.second.first, it.second.second.first, it.second.second.second)
            } catch (e: Throwable) {
                Logger.error(e, "Fail to save config")
            }
        }.flowOn(Dispatchers.IO).launchIn(GlobalScope)
    }

    fun clearAll() {
        sectionCaches.values.forEach { it.clear() }
        try {
            diskCache.clear()
        } catch (e: Exception) {
            Logger.warn(e, "Fail to clear config on disk")
        }
        storage.clear()
    }

    fun buildSignatures(): Pair<String, Pair<String, String>> {
        val keyPair = keyBuilder.getKeyPair()
        val currentSignatureKey = keyPair.first
        val currentSignatureKeyNoAppVer = keyPair.second
        // A changed signature sends empty update times, so no stored times go out with the new
        // signature.
        val updateTimeParams = if (isSignatureChanged(currentSignatureKey)) {
            ""
        } else {
            storage.updateTimeParams
        }
        return updateTimeParams to (currentSignatureKey to currentSignatureKeyNoAppVer)
    }

    private fun saveConfig(
        jsonObject: JsonObject,
        updateTimeParams: String,
        signature: String,
        signatureNoAppVer: String
    ) {
        val clear = isSignatureChanged(signature)
        if (clear) {
            clearAll()
        }
        if (jsonObject.size() == 0) return
        val keys = jsonObject.keySet()
        // Starts from the previous key/time pairs, so sections missing from this response keep
        // their old update time.
        val newParams = updateTimeParams.toListPair("", "")
        keys.forEach { key ->
            (jsonObject.getAsJsonObject(key))?.let {
                // The update time is taken out of the section before it is cached; a missing value
                // becomes 0.
                val utime = it.remove(UPDATE_TIME_KEY)?.asLong ?: 0L
                val index = newParams.indexOfFirst { it.first == key }
                if (index >= 0) {
                    newParams.removeAt(index)
                }
                newParams.add((key to "$utime"))
                try {
                    diskCache.put(key, it.toString(), utime)
                } catch (e: Exception) {
                    Logger.warn(e, "Fail to save config to disk")
                }
                sectionCaches[key]?.update(clear, it)
            }
        }
        // The signatures are stored only after the sections are written, so the next save compares
        // against this one.
        storage.updateTimeParams = newParams.joinPairs("_", ",")
        storage.setSignatureKey(signature)
        storage.setSignatureNoAppVer(signatureNoAppVer)
    }

    private fun isSignatureChanged(newSignature: String): Boolean {
        return keyBuilder.replaceKey(storage.getSignatureKey(), newSignature)
    }

}
