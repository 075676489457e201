package sheet

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import playback.StreamInfoItem

/**
 * A video's option sheet: the video's title over the list of entry labels; a tap hands the
 * position to the listener and closes the sheet.
 */
class ItemSheet(
    private val activity: Activity,
    private val item: StreamInfoItem,
    private val labels: Array<CharSequence>,
    private val listener: DialogInterface.OnClickListener
) {
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(item.name)
        .setItems(labels, listener)
        .show()
}
