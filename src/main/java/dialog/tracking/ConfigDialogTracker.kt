/*
 * Records config dialog analytics events through EventTracker.log as string key and value pairs. A
 * null scene or download state is logged as the text "null", because toString is called on the
 * null name.
 */
package dialog.tracking

import analytics.tracking.EventTracker
import app.configdialog.upgrade.ConfigDialogFragment
import app.configdialog.upgrade.DownloadState
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType

object ConfigDialogTracker : EventTracker {

    fun trackConflict(currentName: String, showName: String) =
        log("config_dialog_conflict", "current" to currentName, "show" to showName)

    fun trackNoticePopup(
        type: String,
        name: String,
        scene: DialogSceneType?,
        downloadAction: DownloadState? = null
    ) = log(
        "notice_popup",
        "type" to type,
        "name" to name,
        "scene" to scene?.name.toString(),
        "dl_at" to downloadAction?.name.toString(),
        "is_background" to if (!ConfigDialogFragment.isForeground()) "1" else "0"
    )
}
