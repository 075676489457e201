/*
 * Dispatches an intent by the serializable link type in its extras. Streams go to the background
 * player or the video detail fragment, channels and playlists are emitted as tab states on
 * TabRegistry.currentTab, and mixes open video detail with an extra parameter. A tracking transmit
 * is read from the intent, or created as main#intent when none is present. The link-type extra is
 * removed at the end, so canHandle returns false for the same intent afterwards.
 */
package app.intent2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.common.NavigationHelper
import app.common.ObjectCache
import app.intent.IntentHandler
import app.playqueue.PlayQueue
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import home.tabs.ChannelState
import home.tabs.PlaylistState
import home.tabs.TabRegistry
import caption.StreamingService

class LinkTypeIntentHandler : IntentHandler {
    override fun canHandle(intent: Intent): Boolean {
        return intent.hasExtra("key_link_type")
    }

    override fun handle(context:Context,fragmentManager: FragmentManager, intent: Intent) {
        // key_id falls back to an empty string and is used only by the channel branch; the other
        // string extras stay nullable.
        val serviceId = intent.getStringExtra("key_id") ?: ""
        val url = intent.getStringExtra("key_url")
        // This integer id defaults to 0 and is passed only to openVideoDetailFragment for streams.
        val oldServiceId = intent.getIntExtra("key_service_id", 0)
        val title = intent.getStringExtra("key_title")
        val imageUrl = intent.getStringExtra("key_image")
        val lanvoTixTransmit = ILanvoTixTransmitManager
                .readFromIntent(intent) ?: ILanvoTixTransmitManager.createTransmit("main#intent")
        val linkType = intent.getSerializableExtra("key_link_type") as StreamingService.LinkType
        when (linkType) {
            StreamingService.LinkType.STREAM -> {
                val continueAutoplay = intent.getBooleanExtra("switching_players", false)
                val playqueueKey = intent.getStringExtra("play_queue_key")
                // Without play_queue_key the queue is null and the cache is never queried.
                val playQueue = playqueueKey?.let {
                    ObjectCache.getInstance().get(it, PlayQueue::class.java)
                }
                // The background flag selects playInBackground, which reads resume_playback with a
                // default of false. Otherwise the detail fragment opens with autoplay taken from
                // switching_players.
                if (intent.getBooleanExtra("key_is_background", false)) {
                    NavigationHelper.playInBackground(
                             context,
                            playQueue,
                            intent.getBooleanExtra("resume_playback", false),
                            lanvoTixTransmit
                    )
                } else {
                    NavigationHelper.openVideoDetailFragment(
                            fragmentManager,
                            oldServiceId,
                            url,
                            title,
                            imageUrl,
                            continueAutoplay,
                            playQueue,
                            false,
                            lanvoTixTransmit
                    )
                }
            }
            StreamingService.LinkType.CHANNEL -> {
                // Channel and playlist states get a new transmit tagged external instead of the
                // one read from the intent, and a null url emits nothing.
                url?.let {
                    TabRegistry.currentTab.tryEmit(
                        ChannelState(
                            ILanvoTixTransmitManager.createTransmit("external"),
                            serviceId,
                            url,
                            title
                        )
                    )

                }
            }
            StreamingService.LinkType.PLAYLIST -> {
                url?.let {
                    TabRegistry.currentTab.tryEmit(
                        PlaylistState(
                            ILanvoTixTransmitManager.createTransmit("external"),
                            url,
                            title
                        )
                    )
                }
            }
            StreamingService.LinkType.MIXES -> {
                url?.let {
                    // "is_mixes" is added to the cloneAll() result, not to lanvoTixTransmit
                    // itself.
                    val finalLanvoTixTransmit = lanvoTixTransmit.cloneAll()
                    finalLanvoTixTransmit.addParam("is_mixes", "1")
                    NavigationHelper.openVideoDetail(
                        fragmentManager,
                        0,
                        it,
                        "",
                        "",
                        finalLanvoTixTransmit
                    )
                }
            }
            else -> {}
        }
        // This runs after every branch, including the else case and the null-url cases.
        intent.removeExtra("key_link_type")
    }

}
