/*
 * Sends one dialog_collide event through EventTracker.logEvent, flattening the colliding DialogLog
 * entries into a comma-joined string of their toString output.
 */
package ui.dialog

import analytics.tracking.EventTracker
import app.ext.joinToString

object DialogLogger : EventTracker {


    fun logDialogCollide(type: String, info: String, dialogName: String, dType: DialogType,
                         dialogType: List<DialogMode>, list: List<DialogLog>) {
        val dialogLogs = list.map {
            it.toString()
        }.joinToString(",")
        // dialogName and dType are merged into one name value.
        logEvent(
            "dialog_collide",
            "type" to type,
            "info" to info,
            "name" to "$dialogName,$dType",
            "dType" to "$dialogType",
            "list" to dialogLogs
        )
    }

}
