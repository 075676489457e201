/*
 * Keeps the membership type and end time in the member_general key-value store, which opens on
 * first access. It also gives plain int access to the same store.
 */
package membership

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.KeyValueStore

object MembershipStore {

    private val kvStoreLazy = lazy { IKVProvider.getKV2("member_general") }
    val kvStore: KeyValueStore by kvStoreLazy
    private const val TYPE_KEY = "member_type"
    private const val END_TIME_KEY = "member_end_time"

    fun setMemberType(value: String) {
        kvStore.putString(TYPE_KEY, value)
    }

    fun getMemberType(): String {
        // An unset type reads as "0".
        return kvStore.getString(TYPE_KEY, null) ?: "0"
    }

    fun setMemberEndTime(value: Long) {
        kvStore.putLong(END_TIME_KEY, value)
    }

    fun getMemberEndTime(): Long {
        // Returns 0 when no end time has been stored.
        return kvStore.getLong(END_TIME_KEY, 0L)
    }

    fun putIntValue(key: String, value: Int): Boolean {
        // Returns the store's put result for the caller to check.
        return kvStore.putInt(key, value)
    }

    fun getIntValue(key: String): Int {
        return kvStore.getInt(key, 0)
    }
}
