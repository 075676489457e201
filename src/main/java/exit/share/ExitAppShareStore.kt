/*
 * Persists a single timestamp under "last_time" in the key-value store "exit_app_share", which is
 * opened lazily on first access.
 */
package exit.share

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.KeyValueStore

object ExitAppShareStore {
    val kvStore: KeyValueStore by lazy {
        IKVProvider.getKV2("exit_app_share")
    }

    var lastTime: Long
        get() = kvStore.getLong("last_time")
        set(value) {
            kvStore.putLong("last_time", value)
        }
}
