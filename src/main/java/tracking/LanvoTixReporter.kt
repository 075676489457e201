/*
 * Sends analytics events through EventTracker. reportMusic and the click helpers use the action
 * code music, sending the caller's key-value pairs followed by the pairs from the transmit object.
 */
package tracking

import analytics.tracking.EventTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/**
 * 音乐埋点统计辅助类
 */
object LanvoTixReporter : EventTracker {

    override fun reportAction(actionCode: String, vararg pairs: Pair<String, String>) {
        super.reportAction(actionCode, *pairs)
    }

    fun reportMusic(transmit: ILanvoTixTransmit, vararg pairs: Pair<String, String>) {
        // Caller pairs are spread first and the transmit's pairs after them, all in one vararg
        // list.
        reportAction("music", *pairs, *transmit.toPairArray())
    }

    fun reportClickItem(
        transmit: ILanvoTixTransmit,
        pos: Int,
        scene: String,
        source: String,
        id: String
    ) {
        // The position is sent as its decimal string, so 3 becomes "3".
        reportMusic(
            transmit,
            "type" to "click_item",
            "pos" to pos.toString(),
            "scene" to scene,
            "source" to source,
            "id" to id
        )
    }

    fun reportClickTab(
        transmit: ILanvoTixTransmit,
        scene: String
    ) {
        reportMusic(
            transmit,
            "type" to "click_tab",
            "scene" to scene
        )
    }

}
