/*
 * Handles taps on mixes items by opening them in the video detail screen, the same screen that
 * single videos use, with the transmit marked as a mix. The object overload unpacks url, title and
 * image into the string overload, which does nothing without an AppCompatActivity and its fragment
 * manager.
 */
package com.welsabex.ixvonex.modularization

import android.view.View

import app.common.NavigationHelper
import app.ext.getAppCompatActivity

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem
import com.ixvonex.page.list_business_impl.ytb.listener.IMixesItemEvent

class MixesItemEvent: IMixesItemEvent {
    override fun clickMixesItem(
        view: View,
        mixes: IBusinessMixesItem,
        transmit: ILanvoTixTransmit
    ) {
        clickMixesItem(view, mixes.url, mixes.title, mixes.image, transmit)
    }

    override fun clickMixesItem(
        view: View,
        url: String,
        title: String,
        image: String,
        transmit: ILanvoTixTransmit
    ) {
        view.context.getAppCompatActivity()?.supportFragmentManager?.let {
            NavigationHelper.openVideoDetail(
                it,
                0,
                url,
                title,
                image,
                transmit.cloneAll().apply {
                    addParam("is_mixes", "1")
                }
            )
        }
    }
}
