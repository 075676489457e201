/*
 * Sets DebugConfig.pageEnabled to true on any click, whichever button fired; the confirm dialog's
 * OK button uses it.
 */
package com.ixvonex.module.settings_impl.debug.network

import android.content.DialogInterface
import app.debug2.DebugConfig

internal object DebugModeListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        DebugConfig.pageEnabled.updateValue(true)
    }

}
