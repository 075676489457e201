/*
 * Gson-mapped legacy per-channel config holding a day-based new-user window and the play info for
 * each group.
 */
package background.play

import com.google.gson.annotations.SerializedName

data class BackgroundPlayInfoByChannel(
    @SerializedName("install_day") val installDay: Int,
    @SerializedName("new_user") val newUser: RealBackgroundPlayInfo?,
    @SerializedName("old_user") val oldUser: RealBackgroundPlayInfo?
)
