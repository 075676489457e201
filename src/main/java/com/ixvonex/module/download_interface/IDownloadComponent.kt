/*
 * Declares the download entry points. The companion object delegates every call to the
 * implementation from loadService, looked up when the companion is initialized.
 */
package com.ixvonex.module.download_interface

import androidx.fragment.app.Fragment
import click.ListItem
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface IDownloadComponent : IKeepAutoService {
    companion object : IDownloadComponent by loadService(IDownloadComponent::class.java)

    fun getDownloadGroup(): ListItem?

    fun getDownloadClass(): Class<out Fragment>?

    fun gotoDownload()
}
