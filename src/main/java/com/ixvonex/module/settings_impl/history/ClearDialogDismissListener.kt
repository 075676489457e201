/*
 * A button listener that only dismisses its own dialog. The search-history dialog uses it for
 * cancel.
 */
package com.ixvonex.module.settings_impl.history

import android.content.DialogInterface

internal object ClearDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
