/*
 * Gson model of one dialog task: its content, filter, priority and cover flag.
 */
package config.dialog

import com.google.gson.annotations.SerializedName
import com.ixvonex.module.config_dialog_impl.config.Content
import ui.dialog.DialogMode

data class Task(
    @SerializedName("content_by") val contentBy: String?,
    @SerializedName("content") val content: Content?,
    @SerializedName("filter") val filter: Filter?,
    @SerializedName("can_cover") val canCover: Boolean,
    @SerializedName("priority") val priority: Int
) {

    /**
     * Recomputed on each read: a coverable task yields just Cover, and any other task yields no
     * actions.
     */
    val actions: List<DialogMode>
        get() = if (canCover) {
            listOf(DialogMode.Cover)
        } else {
            emptyList()
        }

}
