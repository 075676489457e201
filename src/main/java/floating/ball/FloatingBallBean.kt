/*
 * Holds one floating ball entry as delivered in JSON, with each Gson SerializedName key mapped to
 * a Kotlin property; toFloatingEntity later converts it into the stored FloatingBallEntity.
 */
package floating.ball

import com.google.gson.annotations.SerializedName

/**
 * The String fields, image, subscript, tabName and title, may be null, and so may jump; the
 * numeric fields are always present.
 */
data class FloatingBallBean(
    @SerializedName("is_close")
    val canClose: Int,
    @SerializedName("permanent")
    val permanent: Int,
    @SerializedName("close_time")
    val coolingTime: Long,
    @SerializedName("id")
    val id: Long,
    @SerializedName("image")
    val image: String?,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("place")
    val place: Int,
    @SerializedName("subscript")
    val subscript: String?,
    @SerializedName("tab_name")
    val tabName: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("install_after_effect")
    val installTime: Long,
    @SerializedName("delay_display")
    val delayDisplay: Long,
    @SerializedName("slide_close")
    val slideClose: Int,
    // jump setting
    @SerializedName("jump")
    val jump: FloatingBallJump?

)
