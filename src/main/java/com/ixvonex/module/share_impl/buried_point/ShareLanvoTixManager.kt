/*
 * Reports that a share button was shown, sending a fixed type pair followed by the transmit
 * object's pairs.
 */
package com.ixvonex.module.share_impl.buried_point

import app.dorvotra.PlatformShareTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.share_interface.IShareLanvoTixManager

class ShareLanvoTixManager : IShareLanvoTixManager {
    override fun shareButtonShow(iLanvoTixTransmit: ILanvoTixTransmit) {
        // The spread operator passes each pair from the array as its own argument, after the type
        // pair.
        PlatformShareTracker.share(
            "type" to "button_show",
            *iLanvoTixTransmit.toPairArray()
        )
    }
}
