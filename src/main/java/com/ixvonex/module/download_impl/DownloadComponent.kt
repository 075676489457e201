/*
 * Implements the download component. It gives a badge list item only when
 * RefreshManager.refresh(true) succeeds, and it reports no download fragment class. gotoDownload
 * finds the MainPage activity and its resumed MainPage fragment. It adds the provider's download
 * fragment to that fragment's child manager, then reports the entrance.
 */
package com.ixvonex.module.download_impl

import app.activity.ActivityStackManager
import androidx.fragment.app.Fragment
import app.badge.BadgeBinder
import click.ListItem
import com.ixvonex.module.app_interface.IDownloadClassProvider
import com.ixvonex.module.download_interface.IDownloadComponent
import app.main.MainPage
import app.refresh.RefreshManager
import res.TransitionAnims
import free.tube.premium.dzapk.R
import app.ext.getSupportFragmentManager
import app.download3.DownloadEntranceReporter

class DownloadComponent : IDownloadComponent {
    override fun getDownloadGroup(): ListItem? {
        // For example, refresh returning false makes the download group null, so no entry is
        // shown.
        return if (RefreshManager.refresh(true)) BadgeBinder() else null
    }

    override fun getDownloadClass(): Class<out Fragment>? {
        return null
    }

    /**
     * Does nothing if no created activity, or no resumed fragment, is a MainPage.
     */
    override fun gotoDownload() {
        // Takes the first created activity that is a MainPage and uses its support fragment
        // manager.
        val supportFM = ActivityStackManager.getCreatedActivities()
            .firstOrNull {
                it is MainPage
            }
            ?.getSupportFragmentManager()
            ?: return
        // the download page is added into the child manager of the resumed host fragment
        val parentFM = supportFM.fragments
            .firstOrNull {
                it.isResumed && it is MainPage
            }
            ?.childFragmentManager
            ?: return
        // newInstance calls the class's no-argument constructor, and any exception it throws
        // reaches the caller.
        val downloadClass = IDownloadClassProvider.downloadClass
        // The same enter and exit animations serve both the push and the pop. The back stack entry
        // uses the class's simple name, so Back removes the page.
        parentFM
            .beginTransaction()
            .setCustomAnimations(
                TransitionAnims.enterAnim,
                TransitionAnims.exitAnim,
                TransitionAnims.enterAnim,
                TransitionAnims.exitAnim
            )
            .add(R.id.fragment_container,
                downloadClass.newInstance(),
                downloadClass.name)
            .addToBackStack(downloadClass.simpleName)
            .commit()
        // commit only schedules the transaction, so this report runs before the fragment is
        // attached.
        DownloadEntranceReporter.reportShown()
    }

}
