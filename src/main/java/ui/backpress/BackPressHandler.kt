package ui.backpress

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

/**
 * The actions and state of the download page's toolbar (layout_download_toolbar): the selection,
 * edit and checked states, the badge, and the retry, cancel, refresh and close actions.
 */
interface BackPressHandler {
    val selectedFlag: ObservableBoolean
    val editFlag: ObservableBoolean
    val checkedFlag: ObservableBoolean
    val badgeCount: ObservableInt

    fun onRetry()

    fun onCancel()

    fun onRefresh()

    fun dismiss()
}
