package tracking

import com.ixvonex.buried_point_interface.ILanvoTixManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/** Like and dislike taps on a video that the host accepted (event `video_rate`), with the new state. */
object ActionTracker {
    fun trackLike(transmit: ILanvoTixTransmit, liked: Boolean) = log(transmit, "like", liked)

    fun trackDislike(transmit: ILanvoTixTransmit, disliked: Boolean) = log(transmit, "dislike", disliked)

    private fun log(transmit: ILanvoTixTransmit, type: String, on: Boolean) =
        ILanvoTixManager.getInstance().log(
            "video_rate", *transmit.toPairArrayWithMain(), "type" to type, "state" to if (on) "1" else "0"
        )
}
