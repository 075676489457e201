/*
 * Gson-mapped upgrade guide data with a package, a link, an attempt count and a type. Only pkg and
 * type can be reassigned.
 */
package guide.entity

import com.google.gson.annotations.SerializedName

data class GuideUpgradeEntity(
    @SerializedName("pkg")
    var pkg: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("attempts")
    val attempts: Int,
    @SerializedName("type")
    var type: String
)
