package com.ixvonex.module.download_impl

import app.activity.ActivityStackManager
import androidx.fragment.app.Fragment
import app.badge.BadgeBinder
import click.ListItem
import com.ixvonex.module.app_interface.IDownloadClassProvider
import com.ixvonex.module.download_interface.IDownloadComponent
import downloadconf.ConfigCancelledException
import app.refresh.RefreshManager
import downloadimpl.Animations
import downloadimpl.DownloadApi
import ext.getSupportFragmentManager
import app.download3.DownloadEntranceReporter

class DownloadComponent : IDownloadComponent {
    override fun getDownloadGroup(): ListItem? {
        return if (RefreshManager.refresh(true)) BadgeBinder() else null
    }

    /**
     * Always null here.
     */
    override fun getDownloadClass(): Class<out Fragment>? {
        return null
    }

    /**
     * Does nothing if no created activity, or no resumed fragment, is a ConfigCancelledException.
     */
    override fun gotoDownload() {
        val supportFM = ActivityStackManager.getCreatedActivities()
            .firstOrNull {
                it is ConfigCancelledException
            }
            ?.getSupportFragmentManager()
            ?: return
        // the download page is added into the child manager of the resumed host fragment
        val parentFM = supportFM.fragments
            .firstOrNull {
                it.isResumed && it is ConfigCancelledException
            }
            ?.childFragmentManager
            ?: return
        val downloadClass = IDownloadClassProvider.getDownloadClass()
        // The enter and exit animations are repeated, so popping the back stack replays them. The
        // fragment tag is the full class name, while the back-stack entry uses the simple name.
        parentFM
            .beginTransaction()
            .setCustomAnimations(
                Animations.enter,
                Animations.exit,
                Animations.enter,
                Animations.exit
            )
            .add(DownloadApi.containerId,
                downloadClass.newInstance(),
                downloadClass.name)
            .addToBackStack(downloadClass.simpleName)
            .commit()
        // Reached only after the commit is scheduled. Either early return skips the report.
        DownloadEntranceReporter.reportShown()
    }

}
