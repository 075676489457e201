/*
 * Property delegate that reads a Boolean under key from the KeyValueStore with defaultValue as the
 * fallback, and writes each assignment straight back.
 */
package app.prefs2

import kotlin.reflect.KProperty

class BooleanPreference(
    kv: KeyValueStore,
    key: String,
    private val defaultValue: Boolean
) : PreferenceDelegate<Boolean>(kv, key) {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return kv.getBoolean(key, defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        kv.putBoolean(key, value)
    }
}
