/*
 * Publishes VideoSource values as a Flow and takes onUserOpenMedia notifications. The companion
 * delegates both to the loaded implementation.
 */
package com.ixvonex.module.app_interface

import app.info.VideoSource
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.Flow

interface IPlayingEventManager : IKeepAutoService {

    companion object : IPlayingEventManager by app.service.loadService(IPlayingEventManager::class.java)

    val flow: Flow<VideoSource>

    fun onUserOpenMedia(videoId: String)
}
