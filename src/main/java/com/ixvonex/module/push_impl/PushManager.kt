/*
 * Starts and stops the message and trending push workers according to the runtime style, and
 * forwards push and feed events to the stats reporters. The init block follows currentMode in
 * GlobalScope: Minimalist stops the workers, Normal schedules a delayed start. stopCount lets a
 * stop cancel any start that is still waiting out its delay. The test methods pause or resume the
 * workers directly.
 */
package com.ixvonex.module.push_impl

import android.net.Uri
import app.push.PushMessageManager
import app.push.CalteVelManager as TrendingPushManager
import app.style.Style
import app.push2.PushStatsReporter
import app.tracking4.FeedVideoLanvoTixInfo
import config.ReportSettings
import push.config.PushNotificationConfig
import push.config.YtbMessageConfig
import trending.CalteVelManager as TrendingReporter
import com.ixvonex.module.push_interface.IPushManager
import com.ixvonex.module.push_interface.IPushSupportCompat
import com.ixvonex.module.risk_interface.IRuntimeEnv
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PushManager : IPushManager {
    /**
     * Generation counter that each _stop increments. A pending start compares it against the value
     * it captured when it was scheduled.
     */
    @Volatile
    private var stopCount = 0

    init {
        // Stop pushes in minimalist mode, start them again in normal mode
        IRuntimeEnv.getInstance().currentMode.onEach {
            when (it) {
                is Style.Minimalist -> _stop()
                is Style.Normal -> _start(IPushManager.sceneModeUpdate)
            }
        }.flowOn(Dispatchers.Main).launchIn(GlobalScope)
    }

    private fun _start(type: String) {
        // Starts for sourceFcm wait 10 seconds; every other scene waits 30 seconds.
        val delayTime = if (type == IPushManager.sourceFcm) 10000L else 30000L
        // Captured before the delay so that a stop arriving during the wait can be detected
        // afterwards.
        val startStopCount = stopCount
        //注册推送worker
        GlobalScope.launch(Dispatchers.Main) {
            delay(delayTime)
            // For example, a start captures 0 and a stop then raises the counter to 1; after the
            // delay 0 != 1, so nothing is started. A later start captures 1 and runs normally.
            if (startStopCount != stopCount) return@launch
            // Each worker is started only if IPushSupportCompat reports support for it, and the
            // two checks are independent.
            if (IPushSupportCompat.isSupportMessage()) {
                //PushMessage 注册
                PushMessageManager.start(type)
            }
            if (IPushSupportCompat.isSupportTrending()) {
                Logger.tag("FirebaseMessaging").debug("PushWorker start")
                //TrendPushManager注册
                TrendingPushManager.start(type)
            }
        }
    }

    private fun _stop() {
        // The counter is raised before stopping, so any start still in its delay is abandoned
        // rather than restarting the workers.
        stopCount++
        if (IPushSupportCompat.isSupportMessage()) {
            PushMessageManager.stop()
        }
        if (IPushSupportCompat.isSupportTrending()) {
            TrendingPushManager.stop()
        }
    }

    override val isPushConfigOpen: Boolean
        get() = PushNotificationConfig().isOpen

    override val isPushSettingOpen: Boolean
        get() = ReportSettings.calteVel.value

    override val isYtbMessageConfigOpen: Boolean
        get() = YtbMessageConfig().isOpen

    override val isYtbMessageSettingOpen: Boolean
        get() = ReportSettings.messagePush.value


    /**
     * The scene is passed through as the start type, so it alone decides between the 10-second and
     * 30-second delay.
     */
    override fun start(scene: String) {
        _start(scene)
    }

    /**
     * testRequest pauses the trending worker and testShowNext resumes it. The YtbMsg pair does the
     * same for the message worker.
     */
    override fun testRequest() {
        TrendingPushManager.pauseWork()
    }

    override fun testShowNext() {
        TrendingPushManager.resumeWork()
    }

    override fun testRequestYtbMsg() {
        PushMessageManager.pauseWork()
    }

    override fun testShowYtbMsg() {
        PushMessageManager.resumeWork()
    }

    override fun calteVelClickLog(dataSource: String, videoId: String, messageId: String) {
        PushStatsReporter.trackPushClicked(dataSource, videoId, messageId)
        // Every click is tracked by PushStatsReporter, but the trending reporter is also told only
        // when the source is not "ytb".
        if (dataSource != "ytb") {
            TrendingReporter.reportClick(videoId, true, messageId)
        }
    }

    override fun feedDataShowLog(infoList: List<FeedVideoLanvoTixInfo>) {
        PushStatsReporter.trackTrendingVideoShow(infoList)
    }

    override fun feedDataClickLog(
        videoId: String,
        title: String,
        thumbnailUrl: String,
        duration: String,
        channelId: String,
        channelName: String,
        channelIcon: String
    ) {
        PushStatsReporter.trackTrendingVideoClick(
            videoId, title, thumbnailUrl, duration, channelId, channelName,  channelIcon
        )
    }

    override fun ytbMsgPushClickLog(pushType: String) {
        PushStatsReporter.trackYtbMsgClick(pushType)
    }

    override fun logTrendingVideoAnalyseFail(videoUrl: String, messageId: String) {
        // The video id is taken from the v query parameter, so a URL whose query has v=abc gives
        // "abc". An empty URL, or one without v, gives "".
        val videoId = if (videoUrl.isEmpty()) "" else Uri.parse(videoUrl).getQueryParameter("v") ?: ""
        PushStatsReporter.trackPushUnplayable(videoId, messageId)
        TrendingReporter.reportFeedLog(videoId, messageId)
    }
}
