package ads.placement

import com.google.gson.annotations.SerializedName

/** One ad placement of the "ad/mediation" config: its id, its format and its waterfall. */
class AdPlacement(
    @SerializedName("id") val id: String = "",
    @SerializedName("format") val format: String = "",
    @SerializedName("ad_requests") val adRequests: Array<AdRequest>? = null,
)

/** One step of a placement's waterfall; steps are tried in ascending priority. */
class AdRequest(
    @SerializedName("platform") val platform: String = "",
    @SerializedName("unit_id") val unitId: String = "",
    @SerializedName("priority") val priority: Int = 0,
) : Comparable<AdRequest> {
    override fun compareTo(other: AdRequest): Int = priority.compareTo(other.priority)
}
