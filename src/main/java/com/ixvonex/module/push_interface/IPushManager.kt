/*
 * Declares the push service contract: read-only flags for push and Ytb message settings and
 * config, a start entry point keyed by scene, logging hooks for push clicks and for feed video
 * shows and clicks, and test triggers. Callers reach the implementation only through the
 * companion's instance and never construct one.
 */
package com.ixvonex.module.push_interface

import app.service.loadService
import app.tracking4.FeedVideoLanvoTixInfo
import com.ixvonex.modularization.IKeepAutoService

interface IPushManager : IKeepAutoService {

    val isPushSettingOpen: Boolean

    val isPushConfigOpen: Boolean

    val isYtbMessageSettingOpen: Boolean

    val isYtbMessageConfigOpen: Boolean

    fun start(scene: String)

    fun testRequest()

    fun calteVelClickLog(dataSource: String, videoId: String, messageId: String): Unit

    fun logTrendingVideoAnalyseFail(
        videoUrl: String,
        messageId: String
    )

    fun feedDataClickLog(
        videoId: String,
        title: String,
        thumbnailUrl: String,
        duration: String,
        channelId: String,
        channelName: String,
        channelIcon: String
    )

    fun feedDataShowLog(
        infoList: List<FeedVideoLanvoTixInfo>
    )

    fun testRequestYtbMsg()

    fun ytbMsgPushClickLog(pushType: String)

    fun testShowYtbMsg()

    fun testShowNext()

    companion object {
        val sourceFcm = "fcm"
        val sceneAppLaunch = "appLaunch"
        val sceneModeUpdate = "modeUpdate"

        // Resolved through loadService once, when the companion object is first accessed.
        val instance: IPushManager = loadService(IPushManager::class.java)
    }
}
