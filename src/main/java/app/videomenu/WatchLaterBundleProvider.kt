/*
 * Supplies the login-check bundle, created by the transmit manager for "update_watch_later", for
 * watch-later toggling.
 */
package app.videomenu

import android.os.Bundle
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager

object WatchLaterBundleProvider : () -> Bundle {
    override fun invoke(): Bundle {
        return ILanvoTixTransmitManager.createBundle(
            "update_watch_later"
        )
    }
}
