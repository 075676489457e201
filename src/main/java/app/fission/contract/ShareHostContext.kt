package app.fission.contract

import android.net.Uri
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import app.evtatro.MyselfContentConfig
import app.evtatro.MyselfSequenceConfig

interface ShareHostContext {
    fun getTransmit(): ILanvoTixTransmit
    /**
     * May return null, so the share screen must handle a missing Uri.
     */
    fun getShareUri(): Uri?
    fun getShareListener(): MyselfContentConfig
    fun getShareTracker(): MyselfSequenceConfig
    fun dismissShare()
}
