/*
 * Sends "share" events for the share screen and platform choices. Each event combines a "type"
 * pair and other fields with the pairs that the toPairs extension draws from a possibly null
 * transmit object. platformClick and platformResult add the platform package name, and
 * platformResult also adds "succ" or "fail".
 */
package app.dorvotra

import analytics.tracking.EventTracker
import app.analytics3.toPairs
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

object PlatformShareTracker : EventTracker {

    fun share(
        vararg pairs: Pair<String, String>,
    ) {
        logEvent("share", *pairs)
    }

    fun platformClick(
        transmit: ILanvoTixTransmit?,
        platformPkg: String,
    ) {
        // A typed array is built first so the transmit pairs can be appended with + before the
        // whole result is spread into share.
        share(
            *arrayOf(
                "type" to "platform_click",
                "platform" to platformPkg,
            )
                    + transmit.toPairs(),
        )
    }


    /**
     * platform - 平台包名
     * result -> succ|fail
     */
    fun platformResult(
        transmit: ILanvoTixTransmit?,
        platformPkg: String,
        result: Boolean,
    ) {
        share(
            "type" to "platform_result",
            *transmit.toPairs(),
            "platform" to platformPkg,
            "result" to (if (result) "succ" else "fail"),
        )
    }

    /**
     * 打开分享界面
     */
    fun show(transmit: ILanvoTixTransmit?) {
        share("type" to "show", *transmit.toPairs())
    }
}
