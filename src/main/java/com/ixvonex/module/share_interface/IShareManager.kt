/*
 * Gives callers a way to share content or a titled link without knowing the implementation. The
 * companion resolves the implementation the first time manager is read and forwards both calls to
 * it. The result may be null, so callers go through the static helpers rather than the interface
 * directly.
 */
package com.ixvonex.module.share_interface

import app.service.loadServiceOrNull
import app.share.model.ShareBean
import app.share.model.ShareCallback
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

interface IShareManager : IKeepAutoService {

    fun shareTo(
        container: Any,
        shareBean: ShareBean,
        requestCode: Int,
        callback: ShareCallback
    )

    fun shareLink(
        shareTitle: String,
        linkUrl: String,
        lanvoTixTransmit: ILanvoTixTransmit
    )

    companion object {

        private val managerLazy by lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadServiceOrNull(IShareManager::class.java)
        }

        val manager
            get() = managerLazy

        @JvmOverloads
        fun shareTo(
            container: Any,
            shareBean: ShareBean,
            requestCode: Int,
            callback: ShareCallback
        ) {
            // The safe call makes both helpers do nothing when no implementation was resolved; the
            // callback is then never invoked.
            manager?.shareTo(container, shareBean, requestCode, callback)
        }

        @JvmOverloads
        fun shareLink(
            shareTitle: String,
            linkUrl: String,
            lanvoTixTransmit: ILanvoTixTransmit
        ) {
            manager?.shareLink(shareTitle, linkUrl, lanvoTixTransmit)
        }

    }

}
