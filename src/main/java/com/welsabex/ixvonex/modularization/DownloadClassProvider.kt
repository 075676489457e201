/*
 * Supplies DownloadApi as the fragment class for the download page, returning the same class on
 * every read.
 */
package com.welsabex.ixvonex.modularization

import androidx.fragment.app.Fragment
import com.ixvonex.module.app_interface.IDownloadClassProvider
import download.DownloadApi

class DownloadClassProvider  : IDownloadClassProvider {
    override val downloadClass: Class<out Fragment>
        get()= DownloadApi::class.java
}
