/*
 * Base for typed property delegates bound to one KeyValueStore key.
 */
package app.prefs2

import kotlin.properties.ReadWriteProperty

abstract class PreferenceDelegate<V : Any>(val kv: KeyValueStore, val key: String) :
    ReadWriteProperty<Any?, V>
