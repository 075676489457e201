/*
 * Keeps two settings in the "local_recent" KV store, which opens lazily on first use. One is
 * whether viewing history is recorded locally, defaulting to true. The other is whether the
 * settings page shows its switch, stored as 0 or 1.
 */
package app.localhistory

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.BooleanPreference
import app.prefs2.IntPreference

object LocalHistoryPrefs {

    /**
     * KV store
     */
    private val store by lazy {
        IKVProvider.getKV2("local_recent")
    }

    /**
     * 本地记录观看历史
     */
    private var recordLocalHistorySwitch by BooleanPreference(
        store,
        "record_local_history_switch",
        true
    )

    /**
     * 获取[recordLocalHistorySwitch]
     */
    fun getRecordHistorySwitch(): Boolean {
        return recordLocalHistorySwitch
    }

    /**
     * 设置[recordLocalHistorySwitch]
     */
    fun setRecordHistorySwitch(switch: Boolean) {
        recordLocalHistorySwitch = switch
    }

    /**
     * 设置页面展示的历史记录开关
     */
    object ShowLocalHistorySwitch {

        /**
         * 0：不展示设置页面开关
         * 1：展示设置页面开关
         */
        private var switch by IntPreference(
            store,
            "show_local_history_switch",
            0
        )

        /**
         * 获取[switch]
         */
        fun isSwitchOn(): Boolean {
            return switch == 1
        }

        /**
         * 启用设置页面开关[ShowLocalHistorySwitch]
         */
        fun enableSwitch() {
            // This only moves 0 to 1, so any other stored value stays, and isSwitchOn stays false
            // for anything but 1.
            if (switch == 0) {
                switch = 1
            }
        }

    }

}
