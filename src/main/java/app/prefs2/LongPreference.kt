/*
 * Property delegate that reads a Long under key with defaultValue as the fallback, and stores
 * every assignment immediately.
 */
package app.prefs2

import kotlin.reflect.KProperty

class LongPreference(
    kv: KeyValueStore,
    key: String,
    private val defaultValue: Long
) : PreferenceDelegate<Long>(kv, key) {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return kv.getLong(key, defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        kv.putLong(key, value)
    }
}
