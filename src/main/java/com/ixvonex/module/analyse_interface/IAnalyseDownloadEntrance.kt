/*
 * Declares how the analyse-download screen is opened for a URL, a title and a container view id.
 * The companion resolves one implementation when it is first used and forwards the static
 * openAnalyseDownload call to it.
 */
package com.ixvonex.module.analyse_interface

import android.content.Context
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

fun interface IAnalyseDownloadEntrance : IKeepAutoService {

    companion object {
        /**
         * Resolved once, when the companion initialises; every later call reuses this instance.
         */
        private val service: IAnalyseDownloadEntrance = app.service.loadService(IAnalyseDownloadEntrance::class.java)
        fun openAnalyseDownload(
            context: Context, url: String, title: String, containerViewId: Int, lanvoTixTransmit: ILanvoTixTransmit
        ) {
            service.openAnalyseDownload(context, url, title, containerViewId, lanvoTixTransmit)
        }
    }

    fun openAnalyseDownload(
        context: Context, url: String, title: String, containerViewId: Int, lanvoTixTransmit: ILanvoTixTransmit
    )

}
