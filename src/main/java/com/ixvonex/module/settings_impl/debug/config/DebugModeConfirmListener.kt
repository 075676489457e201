/*
 * Sets the debug page flag when the user confirms the dialog; the button index is ignored.
 */
package com.ixvonex.module.settings_impl.debug.config

import android.content.DialogInterface
import app.debug2.DebugConfig

object DebugModeConfirmListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        DebugConfig.pageEnabled.set(true)
    }
}
