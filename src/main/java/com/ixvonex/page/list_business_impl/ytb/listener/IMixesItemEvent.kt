/*
 * Declares the click handlers for mixes items, which take either an IBusinessMixesItem or its raw
 * fields.
 */
package com.ixvonex.page.list_business_impl.ytb.listener

import android.view.View
import app.service.loadService
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem
import com.ixvonex.modularization.IKeepAutoService

interface IMixesItemEvent : IKeepAutoService {
    fun clickMixesItem(view: View, mixes: IBusinessMixesItem, transmit: ILanvoTixTransmit)
    fun clickMixesItem(
        view: View, url: String, title: String, image: String, transmit: ILanvoTixTransmit
    )

    /**
     * Every call is forwarded to the instance from loadService, which is created once when the
     * companion is initialized, not lazily.
     */
    companion object : IMixesItemEvent by loadService(IMixesItemEvent::class.java)
}
