/*
 * Keeps a running total and a per-day count of blocked ads in a key-value store, and resets the
 * daily count whenever the stored day code is not today's.
 */
package app.settings.fanclub

import com.ixvonex.kv_interface.IKVProvider
import java.util.Calendar
import app.prefs2.KeyValueStore

object AdBlockStats {

    private val prefs: KeyValueStore = IKVProvider.getKV2("ad_block")

    val blockAdNum: Int
        get() = prefs.getInt("block_ad_num", 0)

    /**
     * 当天的计数；存储的日期不是今天时先清零
     */
    val todayBlockAdNum: Int
        get() {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH starts at 0, hence the +1. Reading this getter on a new day writes
            // the reset.
            val todayCode = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
            val record = prefs.getString("today", null)
            if (record != todayCode) {
                prefs.putString("today", todayCode)
                prefs.putInt("today_block_ad_num", 0)
            }
            return prefs.getInt("today_block_ad_num", 0)
        }

    @Synchronized
    fun incrementBlockAdNum() {
        prefs.putInt("block_ad_num", blockAdNum + 1)
        // The daily getter resets first on a new day, so the first increment that day stores 1.
        incrementTodayBlockAdNum()
    }

    fun incrementTodayBlockAdNum() {
        prefs.putInt("today_block_ad_num", todayBlockAdNum + 1)
    }
}
