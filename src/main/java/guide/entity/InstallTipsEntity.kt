package guide.entity

import com.google.gson.annotations.SerializedName

/**
 * 安装指引
 */
data class InstallTipsEntity(
    @SerializedName("is_open")
    val isOpen: Boolean?,
    @SerializedName("duration")
    val duration: Long?
)
