/*
 * Exposes the ShareMyselfManager singleton as an instantiable IShareMyselfManager, forwarding each
 * of its three calls unchanged and returning the result, so any state, such as the lazy time
 * constants, stays in that single object.
 */
package com.ixvonex.module.share_impl

import android.content.Context
import androidx.fragment.app.FragmentManager
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.share_interface.IShareMyselfManager

class ShareMyselfProxy : IShareMyselfManager {
    override fun shareMyself(context: Context?, lanvoTixTransmit: ILanvoTixTransmit) {
        ShareMyselfManager.shareMyself(context, lanvoTixTransmit)
    }

    override fun exitShare(fragmentManager: FragmentManager, lanvoTixTransmit: ILanvoTixTransmit): Boolean {
        return ShareMyselfManager.exitShare(fragmentManager, lanvoTixTransmit)
    }

    override fun getShareMeEntranceGroup(clickCall: () -> Unit): ListItem? {
        return ShareMyselfManager.getShareMeEntranceGroup(clickCall)
    }

}
