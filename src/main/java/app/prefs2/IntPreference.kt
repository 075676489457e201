/*
 * Property delegate that reads an Int under key with defaultValue as the fallback, and stores
 * every assignment immediately.
 */
package app.prefs2

import kotlin.reflect.KProperty

class IntPreference(
    kv: KeyValueStore,
    key: String,
    private val defaultValue: Int
) : PreferenceDelegate<Int>(kv, key) {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return kv.getInt(key, defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        kv.putInt(key, value)
    }
}
