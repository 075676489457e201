/*
 * Gson-mapped play mode, such as lock, bg_real or search, with optional search dialog settings.
 */
package background.play

import com.google.gson.annotations.SerializedName
import search2.SearchDialogEntity

data class RealBackgroundPlayInfo(
    @SerializedName("mode") val mode: String,
    @SerializedName("dialog") val dialog: SearchDialogEntity?
)
