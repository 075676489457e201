/*
 * Toggles the channel subscription of the video in a StreamInfo by launching
 * ISubscriptionComponent.toggleSubscribeChannel in the given scope. It does nothing when the video
 * detail, the matching option or its params are missing.
 */
package app.related

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.util.option
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import playback.StreamInfo
import playlist.video.StreamUtils

class SubscriptionToggler(val scope: CoroutineScope) {

    fun toggleSubscription(info: StreamInfo, transmit: ILanvoTixTransmit) {
        val videoDetail = StreamUtils.videoDetailOf(info) ?: return
        val isSubscribed = videoDetail.isSubscribed
        // A subscribed channel looks up the UNSUBSCRIBE option and an unsubscribed one SUBSCRIBE,
        // and isSubscribed is passed on as the state before the toggle.
        val option =
            videoDetail.option(if (isSubscribed) "UNSUBSCRIBE" else "SUBSCRIBE") ?: return
        val params = option.params ?: return
        scope.launch {
            ISubscriptionComponent.toggleSubscribeChannel(
                videoDetail.channelId,
                isSubscribed,
                params,
                transmit,
                "videoDetail"
            )
        }
    }

}
