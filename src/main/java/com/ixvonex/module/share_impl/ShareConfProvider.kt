/*
 * Supplies share configuration as a new ShareSwitch instance, typed as Openable, on each call.
 */
package com.ixvonex.module.share_impl

import app.share.config.ShareSwitch
import app.share.model.Openable
import com.ixvonex.module.share_interface.IShareConfProvider

class ShareConfProvider : IShareConfProvider {
    override fun createShareConf(): Openable {
        return ShareSwitch()
    }
}
