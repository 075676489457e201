/*
 * Handles the "more" tap on a history feed item by tagging the caller's transmit and opening the
 * video options menu with the caller's delete callback.
 */
package com.welsabex.ixvonex.modularization.history

import android.view.View
import app.videomenu.VideoOptionsMenu
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.history_interface.IHistoryItemEvent

class HistoryItemEvent : IHistoryItemEvent {

    override fun clickFeedItemMore(
        view: View,
        video: IBusinessVideo,
        deleteAction: () -> Unit,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        // The tag is added before the menu call, so the menu receives a transmit that already
        // carries scene "history".
        lanvoTixTransmit.addParam(
            "scene",
            "history"
        )
        VideoOptionsMenu.showVideoOptionsFromView(
            view,
            video,
            lanvoTixTransmit,
            deleteAction
        )
    }

}
