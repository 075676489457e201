/*
 * Records when the background-play reminder was last shown, in the "background_play" key-value
 * store that is opened lazily on first use. If no time has been stored, the default of 0 makes the
 * reminder due at once.
 */
package background.play

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.KeyValueStore

object ReminderStore {

    private val kvLazy = lazy { IKVProvider.getKV2("background_play") }

    val kv: KeyValueStore
        get() = kvLazy.value

    // 距上次提醒已超过一天
    @JvmStatic
    fun shouldShowRemind() = System.currentTimeMillis() - kv.getLong("key_last_remind_show_time", 0L) > 86400000L

    @JvmStatic
    fun markRemindShown() {
        kv.putLong("key_last_remind_show_time", System.currentTimeMillis())
    }
}
