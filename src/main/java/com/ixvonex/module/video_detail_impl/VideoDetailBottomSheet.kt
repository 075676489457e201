package com.ixvonex.module.video_detail_impl

import com.welvera.module.video_detail_interface.IVideoDetailBottomSheet
import kotlinx.coroutines.flow.MutableStateFlow

class VideoDetailBottomSheet : IVideoDetailBottomSheet {
    override val bottomSheetFlow: MutableStateFlow<Int> = MutableStateFlow(5)
}
