/*
 * Holds the decoded ad list payload, with Gson mapping JSON keys onto nullable fields. Equality,
 * hashing and the string form are overridden so that the ads array is compared, hashed and printed
 * by its contents rather than by array reference.
 */
package ads.video

import com.google.gson.annotations.SerializedName

data class AdResponse(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("ads")
    val ads: Array<AdResponseData>? = null,
    @SerializedName("lastupdatetime")
    val lastUpdateTime: Long? = null

) {
    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdResponse

        if (count != other.count) return false
        if (ads != null) {
            if (other.ads == null) return false
            if (!ads.contentEquals(other.ads)) return false
        } else if (other.ads != null) return false
        if (lastUpdateTime != other.lastUpdateTime) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and the multiplier of 31 mixes in the fields in the same order
        // that equals compares them.
        var result = count ?: 0
        result = 31 * result + (ads?.contentHashCode() ?: 0)
        result = 31 * result + (lastUpdateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AdResponse(count=$count, ads=${ads.contentToString()}, lastUpdateTime=$lastUpdateTime)"
}
