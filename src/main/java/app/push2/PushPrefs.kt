/*
 * Persists push display state in the push_kv key-value store, with one group of fields for general
 * pushes and a parallel ytb-msg group, and exposes the two push toggles read from ReportSettings.
 * The store opens lazily on first property access; every getter and setter reads or writes it
 * directly, so no value is cached in this object.
 */
package app.push2

import com.ixvonex.kv_interface.IKVProvider
import config.ReportSettings

object PushPrefs {

    /**
     * Opened on first use, so the store is not touched until a property is read or written.
     */
    private val prefsValue by lazy { IKVProvider.getStore("push_kv") }

    var lastShowTime: Long
        get() {
            return prefsValue.getLong("key_last_show_time")
        }
        set(value) {
            prefsValue.putLong("key_last_show_time", value)
        }


    var showCount: Int
        get() {
            return prefsValue.getInt("key_show_count")
        }
        set(value) {
            prefsValue.putInt("key_show_count", value)
        }


    var showDate: String
        get() {
            return prefsValue.getString("key_show_date", "").orEmpty()
        }
        set(value) {
            prefsValue.putString("key_show_date", value)
        }


    var ytbMsgLastShowedNumber: Int
        get() {
            return prefsValue.getInt("key_ytb_msg_last_showed_number", 0)
        }
        set(value) {
            prefsValue.putInt("key_ytb_msg_last_showed_number", value)
        }


    var ytbMsgLastShowTime: Long
        get() {
            return prefsValue.getLong("key_ytb_msg_last_show_time", 0)
        }
        set(value) {
            prefsValue.putLong("key_ytb_msg_last_show_time", value)
        }

    var ytbMsgShowCount: Int
        get() {
            return prefsValue.getInt("key_ytb_msg_show_count", 0)
        }
        set(value) {
            prefsValue.putInt("key_ytb_msg_show_count", value)
        }

    var ytbMsgShowDate: String
        get() {
            return prefsValue.getString("key_ytb_msg_show_date", "").orEmpty()
        }
        set(value) {
            prefsValue.putString("key_ytb_msg_show_date", value)
        }

    fun incrementYtbMsgShowCount() {
        // Reads the stored count and writes it back plus one; for example 2 becomes 3.
        ytbMsgShowCount += 1
    }

    /**
     * Clears time, date and count but leaves ytbMsgLastShowedNumber unchanged.
     */
    fun resetYtbMsgState() {
        ytbMsgLastShowTime = 0
        ytbMsgShowDate = ""
        ytbMsgShowCount = 0
    }

    fun incrementShowCount() {
        showCount += 1
    }

    fun isTrendingOpen(): Boolean {
        return ReportSettings.calteVel.value
    }

    fun isYtbMsgOpen(): Boolean {
        return ReportSettings.messagePush.value
    }
}
