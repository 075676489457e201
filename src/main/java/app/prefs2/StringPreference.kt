package app.prefs2

import kotlin.reflect.KProperty

class StringPreference(
    kv: KeyValueStore,
    key: String,
    private val defaultValue: String
) : PreferenceDelegate<String>(kv, key) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // The !! throws NullPointerException if the store returns null despite being given
        // defaultValue.
        return kv.getString(key, defaultValue)!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        kv.putString(key, value)
    }
}
