/*
 * Declares how a download dialog is opened in an activity for a URL, a title and the analysed
 * video info. Callers use the companion's open2, which forwards unchanged to a single
 * implementation.
 */
package com.ixvonex.module.app_interface

import androidx.appcompat.app.AppCompatActivity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo
import com.ixvonex.modularization.IKeepAutoService

interface IDownloadDialogEntrance : IKeepAutoService {
    fun open(
        activity: AppCompatActivity,
        url: String,
        title: String,
        videoInfo: IBusinessAnalyseInfo,
        lanvoTixTransmit: ILanvoTixTransmit
    )

    companion object {
        // Loaded once, when the companion is first touched, even if open2 is never called.
        private val service: IDownloadDialogEntrance = app.service.loadService(IDownloadDialogEntrance::class.java)
        // open2 adds no logic of its own; the arguments go straight to the implementation's open.
        fun open2(
            activity: AppCompatActivity,
            url: String,
            title: String,
            videoInfo: IBusinessAnalyseInfo,
            lanvoTixTransmit: ILanvoTixTransmit
        ) {
            service.open(activity, url, title, videoInfo, lanvoTixTransmit)
        }
    }

}
