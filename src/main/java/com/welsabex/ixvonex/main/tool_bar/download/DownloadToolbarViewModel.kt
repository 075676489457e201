/*
 * Exposes one BackPressHandler whose toolbar callbacks forward to an optional DownloadApi
 * listener, together with observable flags that start false. The listener is set from outside, and
 * while it is null every callback does nothing.
 */
package com.welsabex.ixvonex.main.tool_bar.download

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.ixvonex.base_impl.mvvm.PageViewModel
import free.tube.premium.dzapk.R
import download.DownloadApi
import ui.backpress.BackPressHandler

class DownloadToolbarViewModel : PageViewModel() {


    var listener: DownloadApi? = null

    private val actions = object : BackPressHandler {
        override val selectedFlag: ObservableBoolean = ObservableBoolean(false)
        override val editFlag: ObservableBoolean = ObservableBoolean(false)
        override val checkedFlag: ObservableBoolean = ObservableBoolean(false)
        override val badgeCount: ObservableInt = ObservableInt(R.attr.q9)

        override fun onRetry() {
            listener?.onRetry()
        }

        override fun onCancel() {
            listener?.onCancel()
        }

        override fun onRefresh() {
            listener?.onRefresh()
        }

        // dismiss is the one callback that maps to a differently named listener method, onDismiss.
        override fun dismiss() {
            listener?.onDismiss()
        }
    }

    /**
     * Returns the same instance on each call, so flag changes made through it are shared by every
     * caller.
     */
    fun getToolbarActions(): BackPressHandler {
        return actions
    }

}
