package com.ixvonex.page.list_business_impl.ytb.listener

import android.view.View
import app.service.loadService
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.modularization.IKeepAutoService

interface IItemEvent : IKeepAutoService {

    companion object {
        // Implementation is resolved once through the service loader
        private val lazyItemEvent by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // PUBLICATION lets racing threads each run loadService; whichever finishes first is
            // kept, so every caller then sees one instance.
            loadService(IItemEvent::class.java)
        }

        fun getInstance(): IItemEvent {
            return lazyItemEvent
        }
    }

    fun clickVideoItem(
        view: View,
        video: IBusinessVideo,
        lanvoTixTransmit: ILanvoTixTransmit
    )

    fun clickVideoMore(
        view: View,
        video: IBusinessVideo,
        transmit: ILanvoTixTransmit,
        notInterestedAction: (() -> Unit)? = null
    )

    /**
     * Overload for callers holding only url, title and thumbnail rather than an IBusinessVideo.
     */
    fun clickVideoItem(
        view: View,
        url: String,
        title: String,
        thumbnailUrl: String,
        lanvoTixTransmit: ILanvoTixTransmit
    )
}
