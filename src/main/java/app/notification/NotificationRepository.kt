package app.notification

import app.response.ApiException
import app.response.broadcastChannel
import app.response.ensureResponse as unwrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 通知对外数据入口，类似协调者的存在
 */
object NotificationRepository {

    private val scope = GlobalScope

    private val serviceLazy = lazy { NotificationService }

    // [NotificationEvent]数据变化由操作的业务触发
    private val eventChannel: BroadcastChannel<NotificationEvent> = broadcastChannel()
    val events = flow { emitAll(eventChannel.openSubscription()) }

    private val mutex = Mutex()

    private val service: NotificationService
        get() = serviceLazy.value

    /**
     * 标记为已读
     */
    suspend fun submitMessage(messageId: String, videoUrl: String, recordParams: String) {
        val result = service.markNotificationRead(videoUrl, recordParams).unwrap()
        if (result != true) {
            throw ApiException("submit fail")
        }
        scope.launch {
            eventChannel.trySend(NotificationEvent.NotificationSeen(messageId))
        }
    }

    suspend fun dismiss(item: IBusinessNotificationItem, option: IBusinessActionItem) {
        val result = service.hideNotification(option).unwrap()
        if (result != true) {
            throw ApiException("submit fail")
        }
        scope.launch {
            eventChannel.trySend(NotificationEvent.NotificationRemoved(item.id))
        }
    }

    /**
     * 变化option
     */
    suspend fun changeOption(item: IBusinessNotificationItem, option: IBusinessActionItem) {
        val newOption = service.optOutNotification(option).unwrap()
        scope.launch {
            eventChannel.trySend(
                NotificationEvent.NotificationOptionChanged(
                    item.id,
                    option.type,
                    newOption
                )
            )
        }
    }

    /**
     * 这里除了网络请求也有IO操作，还是通过lock保证线程安全
     */
    suspend fun fetchNotifications(
        isLoggin: Boolean,
        userDataId: String,
        justRefreshCount: Boolean = false
    ): IBusinessNotificationResult? {
        if (!isLoggin) {
            NotificationCounter.resetCount()
            return null
        }
        return mutex.withLock {
            val count = service.requestNotificationCount()
            count?.run { NotificationCounter.addCount(this, userDataId) }
            if (justRefreshCount) {
                return@withLock null
            }
            val result = fetchNextPage("", userDataId, false)
            NotificationCounter.syncCount(userDataId)
            result
        }
    }

    suspend fun fetchNextPage(
        nextPageParams: String,
        userDataId: String,
        clearCount: Boolean = true
    ): IBusinessNotificationResult {
        return service.requestNotifications(nextPageParams).unwrap().also {
            if (clearCount && nextPageParams.isEmpty()) {
                NotificationCounter.reset(userDataId)
            }
        }
    }
}
