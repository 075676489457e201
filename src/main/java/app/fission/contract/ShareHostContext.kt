/*
 * Lists what a share host gives its tabs: an optional transmit, an optional share Uri, listener
 * and tracker configs, and dismissShare.
 */
package app.fission.contract

import android.net.Uri
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import app.evtatro.MyselfContentConfig
import app.evtatro.MyselfSequenceConfig

interface ShareHostContext {
    val transmit: ILanvoTixTransmit?
    val shareUri: Uri?
    val shareListener: MyselfContentConfig
    val shareTracker: MyselfSequenceConfig
    fun dismissShare()
}
