/*
 * Adds an "info" parameter to platform click and result events, then forwards them to
 * PlatformShareTracker.
 */
package app.dorvotra

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class PlatformTracker(private val transmit: ILanvoTixTransmit?, private val info: String) {


    /**
     * platform - 平台包名
     * result -> succ|fail
     */
    fun platformResult(platformPkg: String, result: Boolean) {
        // The param goes on the cloneAll result, not on transmit. A null transmit gives a null
        // bpt, so no info is sent.
        val bpt = transmit?.cloneAll()
        bpt?.addParam("info", info)
        PlatformShareTracker.platformResult(bpt, platformPkg, result)
    }

    fun platformClick(platformPkg: String) {
        val bpt = transmit?.cloneAll()
        bpt?.addParam("info", info)
        PlatformShareTracker.platformClick(bpt, platformPkg)
    }
}
