package app.notification

import com.ixvonex.kv_interface.IKVProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object NotificationCounter {

    private val store = IKVProvider.getStore("notification")

    private val countKeyPrefix = "key_local_notification_count"

    private val countFlow = MutableStateFlow(0)

    val countStateFlow: StateFlow<Int>
        get() = countFlow.asStateFlow()

    fun reset(userDataId: String) {
        resetCount()
        store.removeKey(countKeyPrefix + "_" + userDataId)
    }

    private fun getCount(userDataId: String): Int {
        return store.getInt(
            countKeyPrefix + "_" + userDataId, 0
        )
    }

    fun addCount(count: Int, userDataId: String) {
        if (userDataId.isEmpty()) {
            resetCount()
        } else {
            val currentCount = getCount(userDataId= userDataId)
            val updateCount = currentCount + count
            countFlow.value = updateCount
        }
    }

    fun resetCount() {
        countFlow.value = 0
    }

    private fun saveCount(userDataId: String, count: Int): Boolean {
        return store.putInt(
            countKeyPrefix + "_" + userDataId,
            count
        )
    }

    fun syncCount(userDataId: String) {
        if (userDataId.isEmpty()) {
            resetCount()
        } else {
            val currentCount = getCount(userDataId= userDataId)
            val flowCount = countFlow.value
            if (currentCount != flowCount) {
                saveCount(userDataId, countFlow.value)
            }
        }
    }
}
