/*
 * Gson-mapped guide scene settings covering open and force flags, frequency, wait time and display
 * time. Every field is nullable, so callers must handle absent values.
 */
package guide.entity

import com.google.gson.annotations.SerializedName

data class GuideScenesEntity(
    @SerializedName("is_open")
    val isOpen: Boolean?,
    @SerializedName("is_force")
    val isForce: Boolean?,
    @SerializedName("frequency")
    val frequency: Int?,
    @SerializedName("wait_time")
    val waitTime: Int?,
    @SerializedName("display_time")
    val displayTime: Int?
)
