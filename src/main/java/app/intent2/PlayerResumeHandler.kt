/*
 * Reopens the video detail screen for whatever PlayerHolder is currently playing when an intent
 * asks to resume playback. It first reports the event with the current player type and queue. It
 * then navigates only when player_type is 0 and a player with a current queue item exists. The
 * navigation uses a transmit tagged clickNotification.
 */
package app.intent2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.analytics.PlayerControlReporter
import app.common.NavigationHelper
import app.intent.IntentHandler
import logging.Logger
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import media.retry.PlayerHolder

class PlayerResumeHandler :IntentHandler{
    override fun canHandle(intent: Intent): Boolean {
        return intent.hasExtra("resume_playback") && intent.hasExtra("player_type")
    }

    override fun handle(context:Context,fragmentManager: FragmentManager, intent: Intent) {
        Logger.e("showPlayer by intent")
        PlayerControlReporter.reportNotification(PlayerHolder.getType(), PlayerHolder.getCurrentQueue())
        // A missing player_type reads as -1, so it never navigates, but the report above still
        // runs for any value.
        if (intent.getIntExtra(
                "player_type",
                -1
            ) == 0
        ) {
            val player = PlayerHolder.getPlayer()
            player?.playQueue?.let { playQueue ->
                val metadata =
                    playQueue.currentItem
                metadata?.let {
                    NavigationHelper
                        .openVideoDetailFragment(
                            fragmentManager,
                            it.serviceId,
                            it.originalUrl,
                            it.title,
                            it.thumbnailUrl,
                            true, playQueue, false,ILanvoTixTransmitManager.createTransmit("clickNotification")
                        )
                }
            }
        }
    }

}
