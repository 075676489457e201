/*
 * Implements KeyValueStore on top of one MMKV instance chosen by id and opened lazily on first
 * use. Every read and write hands its result to logOperation and then returns that result
 * unchanged. logOperation writes a log line for each call. Only put calls that return false also
 * send an analytics event through EventTracker, so failed writes can be counted separately from
 * ordinary traffic.
 */
package app.data

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import logging.Logger
import app.prefs2.KeyValueStore

class MmkvStore(val id: String) : KeyValueStore {

    /**
     * The instance is opened on the first access by any method and then reused by all later calls
     * on this store.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(id)
    }

    override fun putString(key: String, value: String): Boolean {
        // encode returns false when the write does not succeed, and that false is what makes
        // logOperation send the failure event.
        return mmkv.encode(key, value).also {
            logOperation("put", key, value, it)
        }
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        return mmkv.encode(key, value).also {
            logOperation("put", key, value, it)
        }
    }

    override fun putInt(key: String, value: Int): Boolean {
        return mmkv.encode(key, value).also {
            logOperation("put", key, value, it)
        }
    }

    override fun clearAll() {
        // clearAll yields no result, so it is logged with null key, value and result and can never
        // trigger the failure event.
        mmkv.clearAll().also {
            logOperation("clearAll", null, null, null)
        }
    }

    override fun importFromSharedPreferences(preferences: SharedPreferences): Int {
        // The import count is logged, but the action name is not "put", so even an import of zero
        // entries sends no event.
        return mmkv.importFromSharedPreferences(preferences).also {
            logOperation("importFromSharedPreferences", null, null, it)
        }
    }

    override fun removeKey(key: String) {
        mmkv.removeValueForKey(key).also {
            logOperation("removeKey", key, null, null)
        }
    }

    override fun putLong(key: String, value: Long): Boolean {
        return mmkv.encode(key, value).also {
            logOperation("put", key, value, it)
        }
    }

    override fun putFloat(key: String, value: Float): Boolean {
        return mmkv.encode(key, value).also {
            logOperation("put", key, value, it)
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Reads log the decoded value, or the default when the key is absent, and never send
        // events.
        return mmkv.decodeBool(key, defaultValue).also {
            logOperation("getBoolean", key, null, it)
        }
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.decodeFloat(key, defaultValue).also {
            logOperation("getFloat", key, null, it)
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue).also {
            logOperation("getInt", key, null, it)
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue).also {
            logOperation("getLong", key, null, it)
        }
    }

    override fun getString(key: String, defaultValue: String?): String? {
        // defaultValue may be null, so the result may be null too, and it is logged as "null".
        return mmkv.decodeString(key, defaultValue).also {
            logOperation("getString", key, null, it)
        }
    }

    // Logs every operation and reports failed writes as an event.
    private fun logOperation(action: String, key: String?, putValue: Any?, res: Any?) {
        // Example: putInt("count", 3) on id "prefs" returning true logs
        // "id:prefs,action:put,key:count,putValue:3,res:true".
        Logger.tag("MMKVWrap").log("id:$id,action:$action,key:$key,putValue:$putValue,res:$res")
        // res is compared as Any?, so only a Boolean false from a put matches; the null results
        // passed by clearAll and removeKey never do.
        if(action == "put" && res == false) {
            EventTracker.logEvent(
                "MMKV",
                Pair("type", "catch"),
                Pair("id", id),
                Pair("key", key.toString()),
                Pair("value", putValue.toString())
            )
        }
    }


}
