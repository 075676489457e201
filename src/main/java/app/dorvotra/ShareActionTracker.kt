/*
 * Logs share-screen actions for one transmit object. Share and exit clicks become "share" events
 * with the transmit pairs appended. Showings go through PlatformShareTracker.show, with a "style"
 * param added to the cloneAll result.
 */
package app.dorvotra

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

import app.analytics3.toPairs

class ShareActionTracker(private val transmit: ILanvoTixTransmit?) {

    fun clickShare() {
        PlatformShareTracker.share(*arrayOf("type" to "click_share") + transmit.toPairs())
    }


    fun showWithStyle(style: String) {
        val bpt = transmit?.cloneAll()
        bpt?.addParam("style",style)
        PlatformShareTracker.show(bpt)
    }

    fun clickExit() {
        PlatformShareTracker.share(*arrayOf("type" to "click_exit") + transmit.toPairs())
    }
}
