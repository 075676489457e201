/*
 * Holds observable text and flag fields for a common dialog and routes clicks by view id to
 * callbacks the caller assigns.
 */
package com.ixvonex.page.dialog_business.common

import android.view.View
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import dialog.DialogButtonIds
import lifecycle.ObservableField

class CommonDialogViewModel : PageViewModel(), OverlayStateSource {

    /**
     * Dismiss is observed from cancelableState and cancel from outsideTouchState; both start
     * false.
     */
    override fun observeDismiss() = cancelableState
    override fun observeCancel() = outsideTouchState


    /**
     * Each must be assigned before onClick meets its id, or the lateinit access throws.
     */
    lateinit var onPositiveClick: (view: View) -> Unit
    lateinit var onNegativeClick: (view: View) -> Unit
    lateinit var onCheckChanged: (view: View, checked: Boolean) -> Unit

    val cancelableState = ObservableField(false)
    val outsideTouchState = ObservableField(false)
    val checkedState = ObservableField(true)

    val titleText = ObservableField("")
    val contentText = ObservableField("")
    val positiveText = ObservableField("")
    val negativeText = ObservableField("")
    val extraText = ObservableField("")

    fun onClick(view: View) {
        when (view.id) {
            DialogButtonIds.positive -> {
                onPositiveClick.invoke(view)
            }
            DialogButtonIds.negative -> {
                onNegativeClick.invoke(view)
            }
            DialogButtonIds.checkbox -> {
                // A null value counts as unchecked and flips to true; the callback runs before
                // checkedState changes, so on a true-to-false click it still reads true.
                val checked = checkedState.value != true
                onCheckChanged.invoke(view, checked)
                checkedState.setValue(checked)
            }
        }
    }
}
