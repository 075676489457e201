package dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

/**
 * A playlist's share sheet: the playlist's title and channel over the list of entry labels; a tap
 * hands the position to the listener and closes the sheet.
 */
class ShareDialog(
    private val activity: Activity,
    private val labels: Array<CharSequence>,
    private val listener: DialogInterface.OnClickListener,
    private val title: String?,
    private val subtitle: String?
) {
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(listOfNotNull(title, subtitle?.takeIf { it.isNotEmpty() }).joinToString("\n"))
        .setItems(labels, listener)
        .show()
}
