package com.welsabex.ixvonex.event

import app.info.VideoSource
import app.response.broadcastChannel as createBroadcastChannel
import com.ixvonex.module.app_interface.IPlayingEventManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Broadcasts playing events to observers.
 */
class PlayingEventManager : IPlayingEventManager {

    private val appScope = GlobalScope

    private val _playingEventBroadcast: BroadcastChannel<VideoSource> = createBroadcastChannel<VideoSource>()

    override val flow: Flow<VideoSource>
        get() = flow { emitAll(_playingEventBroadcast.openSubscription()) }

    /**
     * Empty ids are dropped before any coroutine starts. trySend never suspends, so if the channel
     * cannot take the value it fails and the event is lost.
     */
    override fun onUserOpenMedia(videoId: String) {
        if (videoId.isEmpty()) return
        appScope.launch {
            _playingEventBroadcast.trySend(VideoSource.VideoIdSource(videoId))
        }
    }

}
