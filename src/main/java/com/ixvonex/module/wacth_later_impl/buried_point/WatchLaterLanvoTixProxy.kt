package com.ixvonex.module.wacth_later_impl.buried_point

import com.ixvonex.module.wacth_later_interface.IWatchLaterLanvoTix
import reporting.WatchLaterReporter

class WatchLaterLanvoTixProxy : IWatchLaterLanvoTix{
    override fun watchLaterLog(scene: String, type: String) {
        WatchLaterReporter.reportWatchLater(scene, type)
    }
}
