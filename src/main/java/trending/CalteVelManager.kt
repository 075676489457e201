/*
 * Acts as the data layer between push messages and their storage, network requests and stats
 * reporting. It loads stored messages from two local databases, fetches trending videos, trending
 * push messages and notification lists, turns them into database entities, and sends click, show
 * and failure logs. Loads and fetches are suspend functions. The report and mark-read methods
 * start detached GlobalScope coroutines, so callers get no completion or error signal from them.
 * PushPrefs show counters and last-show times are updated together with each mark or save.
 */
package trending

import android.net.Uri
import app.debug2.DebugConfig
import app.debug2.debugValueOr
import app.notification.NotificationRepository
import app.notify.NtMessageEntity
import app.notify.TrendingMsgEntity
import app.notify.YtbMsgEntity
import app.push2.PushPrefs
import app.push2.PushStatsReporter
import app.tracking4.VideoActionInfo
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.activation_interface.bucket.IBucketComponent
import com.ixvonex.extractor.host.host_interface.util.isNotEmpty
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.push_impl.data.db.NTMessageDatabase
import com.ixvonex.module.push_impl.data.db.PushMsgDatabase
import com.ixvonex.module.trending_interface.ITrendingData
import com.ixvonex.network_interface.INetworkManager
import config.LocaleSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pushlimit.LoggedInPushRule
import caltevel.CalteVelApi as TrendingApi
import caltevel.CalteVelApi
import logging.Logger

/**
 * Push消息数据中间层：集中请求、清理、入队、上报
 */
object CalteVelManager {
    /**
     * Created on first access, so the network manager is only asked for the API once a log or push
     * request actually runs.
     */
    private val logApi by lazy {
        INetworkManager.getInstance().getApi(CalteVelApi::class.java)
    }
    private val trendingApi by lazy {
        INetworkManager.getInstance().getApi(TrendingApi::class.java)
    }

    /**
     * 将推送消息视频信息编码为 VideoActionInfo JSON 字符串
     */
    private fun encodeItem(iBaseItem: TrendingVideoWrapper): String = VideoActionInfo.toJson(VideoActionInfo().apply {
        // The video url is stored as the key; extractVideoId later parses its v query parameter
        // back out of this same field.
        key = iBaseItem.url
        title = iBaseItem.title
        thumbnailUrl = iBaseItem.thumbnailUrl
    })

    /** 从数据库加载消息列表，最多取 maxCount 条 */
    suspend fun loadRecentMessages(): List<YtbMsgEntity> = withContext(Dispatchers.IO) {
        PushMsgDatabase.getInstance().pushMsgDao.queryAll().let { messages ->
            val maxCount = LoggedInPushRule.getMaxCount()
            // Keeps the first maxCount rows in the DAO's order; for example, 12 stored rows with a
            // max of 5 return rows 0 to 4, while a max of 20 returns all 12.
            if (maxCount < messages.size) messages.subList(0, maxCount) else messages
        }
    }

    /** 从数据库加载一条有效的趋势消息 */
    suspend fun loadOldestMessage(): TrendingMsgEntity? = withContext(Dispatchers.IO) {
        PushMsgDatabase.getInstance().trendingDao.queryValidMessage()
    }

    /** 按当前时间加载一条有效的视频消息 */
    suspend fun loadLatestVideoMessage(): NtMessageEntity? = withContext(Dispatchers.IO) {
        // Passes the current time so the DAO can choose a message that is valid at this moment;
        // the result is null when it finds none.
        NTMessageDatabase.getInstance().messageDao.queryValidMessage(System.currentTimeMillis())
    }

    /** 从消息实体中提取 videoId */
    fun extractVideoId(msgEntity: NtMessageEntity): String =
        VideoActionInfo.fromJson(msgEntity.actionInfo).key
            ?.takeIf { it.isNotEmpty() }
            ?.let(Uri::parse)
            ?.getQueryParameter("v") ?: ""

    /** 上报趋势消息点击 */
    fun reportClick(videoId: String, isFromPush: Boolean, messageId: String) {
        // Runs detached on Dispatchers.Default, so the caller returns at once and a failed request
        // only reaches the log.
        GlobalScope.launch(Dispatchers.Default) {
            ISPActivationDataReader.getInstance().did
            logApi.runCatching {
                // The scene is push when isFromPush is true and feed otherwise; the other two
                // report methods use the same rule.
                val source = if (isFromPush) "push" else "feed"
                this.logTrendingVideoClick(
                    messageId = messageId,
                    videoId = videoId,
                    scene = source
                )
            }.onFailure { Logger.logFailure(it, "trending click log request fail") }
        }
    }

    /** 上报趋势消息失败 */
    fun reportFeedLog(videoId: String, messageId: String, isFromPush: Boolean = true) {
        GlobalScope.launch(Dispatchers.Default) {
            logApi.runCatching {
                val source = if (isFromPush) "push" else "feed"
                // Unlike the click and show logs, this failure log also sends the current
                // LocaleSettings country.
                this.logTrendingVideoAnalyseFail(
                    messageId = messageId,
                    videoId = videoId,
                    scene = source,
                    country = LocaleSettings.country.value
                )
            }.onFailure { Logger.logFailure(it, "trending fail log request fail") }
        }
    }

    /** 上报趋势消息展示 */
    fun reportShow(videoId: String, isFromPush: Boolean, messageId: Int) {
        GlobalScope.launch(Dispatchers.Default) {
            // Non-positive ids are sent as an empty string, so 0 or -1 become an empty string
            // while 42 becomes "42". markMessageRead passes the trending entity's id here.
            val msgId = if (messageId > 0) "$messageId" else ""
            val source = if (isFromPush) "push" else "feed"
            logApi.runCatching {
                this.logTrendingVideoShow(
                    messageId = msgId,
                    videoId = videoId,
                    scene = source
                )
            }.onFailure { Logger.logFailure(it, "trending show log request fail") }
        }
    }

    /** 同步推送通知消息 */
    suspend fun syncPushNotifications() {
        try {
            // Login state and user id are read on the main dispatcher; a missing user gives an
            // empty id.
            val loggedIn = withContext(Dispatchers.Main) { IAccountComponent.isLogin() }
            val userId = withContext(Dispatchers.Main) { IAccountComponent.getLoginUserInfo()?.dataId ?: "" }
            val response = NotificationRepository.fetchNotifications(loggedIn, userId)
            // A null response throws here and is caught below, so in that case nothing is cleared
            // or inserted.
            val notifications = response!!.itemList
            val ytbDao = PushMsgDatabase.getInstance().pushMsgDao
            // The cutoff passed to clearExpired is now minus the login cooldown, and it is applied
            // before any new row is written.
            ytbDao.clearExpired(System.currentTimeMillis() - LoggedInPushRule.getCooldownMillis())
            // Only unread items are stored, in reversed list order, and each gets a fresh
            // reachTime read from the clock at its own insert.
            notifications.filter { !it.isRead }
                .reversed()
                .forEach { ytbDao.insert(toNotificationMessage(it, System.currentTimeMillis())) }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /** 用新消息替换数据库中的趋势消息 */
    suspend fun replaceTrendingMessages() {
        // This is null when the request failed, and then only clearExpirationItem runs.
        val newMessages = fetchPushMessages()
        val tdao = PushMsgDatabase.getInstance().trendingDao
        newMessages?.forEach { tdao.delete(it) }
        tdao.clearExpirationItem()
    }

    /** 拉取热门视频，将尚未入库的视频写入消息数据库 */
    suspend fun fetchTrendingVideos() {
        val videos = ITrendingData.requestTrending("push")
        // tempTime rises by 1 per video, so every built message gets a distinct, increasing
        // reachTime; three videos fetched at clock T get T+1, T+2 and T+3.
        var tempTime = System.currentTimeMillis()
        // The reported size is 0 when the request returns null.
        PushStatsReporter.trackPushReachedWithSize(videos?.size ?: 0)

        videos?.takeIf { it.isNotEmpty() }?.let { list ->
            val wrappers = list.map { TrendingVideoWrapper(it, "ytb_${it.id}") }
            // Rows with status 0 are cleared first. saveTrendingMessage sets status 1, so messages
            // that were already shown are not touched by this clear.
            NTMessageDatabase.getInstance().messageDao.clearByStatus(0)
            wrappers.forEach { wrapper ->
                tempTime += 1
                val msgEntity = buildTrendingMessage(wrapper, tempTime)
                if (NTMessageDatabase.getInstance().messageDao.queryMessageById(wrapper.getPushId()) == null) {
                    // The notification id comes from messageId's hashCode, so the same message id
                    // always maps to the same notification id.
                    msgEntity.notificationId = msgEntity.messageId.hashCode()
                    NTMessageDatabase.getInstance().messageDao.delete(msgEntity)
                }
            }
        }
    }

    /** 请求趋势推送消息列表 */
    private suspend fun fetchPushMessages(): List<TrendingMsgEntity>? = withContext(Dispatchers.Default) {
        // Any exception in this block, including a failed request, goes to getOrElse. That handler
        // logs it, reports fail with the exception message, and returns null.
        logApi.runCatching {
            PushStatsReporter.trackPushRequest("start", "")
            val reader = ISPActivationDataReader.getInstance()
            val softwareId = reader.softwareId ?: ""
            val did = reader.did ?: ""
            // The bucket is chosen by debugValueOr between the current bucket id and a debug
            // setting, and is sent as a string.
            val topBucket = debugValueOr(
                IBucketComponent.getCurrentBucketId(),
                DebugConfig.intSetting
            )
            val response = this.requestTrendingMsg(
                sid = softwareId,
                did = did,
                bucket = topBucket.toString(),
                country = LocaleSettings.country.value,
                language = LocaleSettings.systemLanguage.value
            )
            val data = response.data
            // The status is succ only when data is non-null and non-empty, and empty otherwise;
            // the server's msg is sent with it in both cases.
            PushStatsReporter.trackPushRequest(
                if (data != null && data.isNotEmpty()) "succ" else "empty",
                response.msg
            )
            // Each JSON item is parsed with the current time. Items that fromJson cannot parse
            // become null and are dropped by filterNotNull. Only the parsed items are tracked as
            // reached, and null data gives a null list.
            response.data?.map { pushMsgJson ->
                TrendingMsgEntity.fromJson(pushMsgJson.asJsonObject, System.currentTimeMillis())
                    ?.also {
                        PushStatsReporter.trackPushReached(
                            it.dataSource,
                            it.itemId,
                            it.id.toString()
                        )
                    }
            }?.filterNotNull()
        }.getOrElse {
            Logger.logFailure(it, "trending push request fail")
            PushStatsReporter.trackPushRequest("fail", it.message ?: "")
            null
        }
    }

    /** 将 TrendingVideoWrapper 构建为 NtMessageEntity */
    private fun buildTrendingMessage(iBaseItem: TrendingVideoWrapper, reachTime: Long): NtMessageEntity {
        // The action info argument is the JSON from encodeItem, which extractVideoId later reads
        // back to recover the video id.
        return NtMessageEntity(
            iBaseItem.getPushId(),
            -1,
            iBaseItem.thumbnailUrl,
            iBaseItem.title,
            iBaseItem.desc,
            50000,
            60000,
            reachTime,
            0,
            Long.MAX_VALUE,
            "video_detail",
            encodeItem(iBaseItem),
            true,
            true,
            0
        )
    }

    /** 将 NtMessageEntity 转换为 TrendingMsgEntity */
    fun NtMessageEntity.toTrendingMsgEntity(): TrendingMsgEntity {
        // Copies the title, description, start and end time, image and action info from this
        // message. The item id is the video id parsed from the action info, which is empty when
        // the key is missing or has no v parameter. Because it is declared inside the object, this
        // extension is only callable with CalteVelManager in scope.
        return TrendingMsgEntity(
            -1,
            "ytb",
            "",
            4,
            this.title,
            this.desc,
            this.startTime,
            this.endTime,
            this.image,
            this.actionInfo,
            0,
            1,
            extractVideoId(this),
            0L,
            0
        )
    }

    private fun toNotificationMessage(item: IBusinessNotificationItem, reachTime: Long): YtbMsgEntity {
        // Only the first option whose type is RECORD supplies recordParams; when there is none,
        // the value is an empty string.
        val recordParams = item.optionList.find { it.type == "RECORD" }?.params ?: ""
        return YtbMsgEntity(
            messageId = item.id,
            type = item.type,
            avatar = item.avatar,
            sentTime = item.sentTime,
            videoId = item.videoId,
            videoUrl = item.videoUrl,
            image = item.image,
            desc = item.desc,
            recordParams = recordParams,
            reachTime = reachTime
        )
    }

    /** 标记趋势消息已显示并写入数据库 */
    fun markMessageRead(msgEntity: TrendingMsgEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            PushMsgDatabase.getInstance().trendingDao.apply {
                // showStatus is set to 1 on the entity before insert, so the row written back
                // records it as shown.
                msgEntity.showStatus = 1
                insert(msgEntity)
            }
            PushPrefs.incrementShowCount()
            PushPrefs.lastShowTime = System.currentTimeMillis()
            PushStatsReporter.trackPushShown(
                msgEntity.dataSource,
                msgEntity.itemId,
                msgEntity.id.toString()
            )
            // This sends the show log through reportShow, which starts its own detached coroutine.
            reportShow(msgEntity.itemId, true, msgEntity.id)
        }
    }

    /** 保存YouTube消息未读数，更新显示偏好和上报 */
    fun saveUnreadCount(count: Int) {
        // Unlike the mark methods, this runs synchronously on the caller's thread.
        PushPrefs.ytbMsgLastShowedNumber = count
        PushPrefs.incrementYtbMsgShowCount()
        PushPrefs.ytbMsgLastShowTime = System.currentTimeMillis()
        PushStatsReporter.trackYtbMsgShow("number")
    }

    /** 标记YouTube消息已显示并从数据库移除 */
    fun markNotificationRead(msgEntity: YtbMsgEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            PushMsgDatabase.getInstance().pushMsgDao.apply {
                msgEntity.showStatus = 1
                // The shown notification is removed from the table, so loadRecentMessages will no
                // longer return it.
                delete(msgEntity)
            }
            PushPrefs.incrementYtbMsgShowCount()
            PushPrefs.ytbMsgLastShowTime = System.currentTimeMillis()
            PushStatsReporter.trackYtbMsgShow("msg")
        }
    }

    /** 保存/显示趋势消息到数据库 */
    fun saveTrendingMessage(msgEntity: NtMessageEntity) {
        // Runs on the caller's thread. Status 1 marks the message as shown, which keeps it out of
        // the clearByStatus(0) call in fetchTrendingVideos.
        PushPrefs.incrementShowCount()
        PushPrefs.lastShowTime = System.currentTimeMillis()
        NTMessageDatabase.getInstance().messageDao.apply {
            msgEntity.status = 1
            insert(msgEntity)
        }
        // The data source is fixed to ytb, the item is the parsed video id, and the id argument is
        // empty.
        PushStatsReporter.trackPushShown("ytb", extractVideoId(msgEntity), "")
    }

    /** 再次请求通知数据，第三个参数传 true */
    suspend fun uploadMessageStatus() {
        try {
            val loggedIn = withContext(Dispatchers.Main) { IAccountComponent.isLogin() }
            val userId = withContext(Dispatchers.Main) { IAccountComponent.getLoginUserInfo()?.dataId ?: "" }
            // Uses the same account lookup as syncPushNotifications but passes true as the third
            // argument and ignores the response; failures are only logged.
            NotificationRepository.fetchNotifications(loggedIn, userId, true)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }
}
