/*
 * Keeps the incognito flag in the minimalist key-value store, and it reads false until it is set.
 */
package minimalist

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.BooleanPreference
import app.prefs2.KeyValueStore

object MinimalistModeStore {
    private val kvStoreLazy = lazy { IKVProvider.getKV2("minimalist") }
    val kvStore: KeyValueStore by kvStoreLazy
    var incognito: Boolean by BooleanPreference(kvStore, "incognito", false)
}
