/*
 * The companion implements the interface by forwarding bottomSheetFlow to the service it resolves
 * once through getService. Callers can read IVideoDetailBottomSheet.bottomSheetFlow directly and
 * share that one mutable state.
 */
package com.welvera.module.video_detail_interface

import app.service.getService
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.MutableStateFlow

interface IVideoDetailBottomSheet : IKeepAutoService {

    companion object : IVideoDetailBottomSheet {
        private val videoDetailBottomSheet = getService(IVideoDetailBottomSheet::class.java)

        override val bottomSheetFlow: MutableStateFlow<Int>
            get() = videoDetailBottomSheet.bottomSheetFlow
    }

    val bottomSheetFlow: MutableStateFlow<Int>

}
