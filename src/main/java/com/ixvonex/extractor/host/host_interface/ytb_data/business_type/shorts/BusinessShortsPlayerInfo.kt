/*
 * Maps a JSON object into an immutable shorts player record by reading each field by name. Text
 * fields go through getString, duration falls back to 0 and isLiveContent to false, and
 * analyseInfo is converted only when present, so an absent object leaves it null.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getLong
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.BusinessAnalyseInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo

/**
 * A plain class, not a data class, so two records with equal fields are not equal and there is no
 * copy.
 */
class BusinessShortsPlayerInfo(
    override val id: String,
    override val url: String,
    override val image: String,
    override val title: String,
    override val duration: Long,
    override val viewCount: String,
    override val publishAt: String,
    override val isLiveContent: Boolean,
    override val videoStatsPlaybackUrl: String,
    override val videoStatsWatchtimeUrl: String,
    override val status: String,
    override val msg: String,
    override val subReason: String,
    override val analyseInfo: IBusinessAnalyseInfo?,
    override val playbackSts: String?,
    override val signSts: String?,
    override val signSource: String?
) : IBusinessShortsPlayerInfo {
    companion object {
        /**
         * Takes a non-null object, unlike the search converters, so callers must check for null
         * before calling.
         */
        fun convertFromJson(content: JsonObject): BusinessShortsPlayerInfo {
            // Arguments are positional and must follow the constructor order; for example,
            // swapping the url and image reads would silently store each string in the other
            // field, since both are String.
            return BusinessShortsPlayerInfo(
                content.getString("id"),
                content.getString("url"),
                content.getString("image"),
                content.getString("title"),
                content.getLong("duration", 0L),
                content.getString("viewCount"),
                content.getString("publishAt"),
                content.getBoolean("isLiveContent", false),
                content.getString("videoStatsPlaybackUrl"),
                content.getString("videoStatsWatchtimeUrl"),
                content.getString("status"),
                content.getString("msg"),
                content.getString("subReason"),
                content.getAsJsonObject("analyseInfo")?.let { BusinessAnalyseInfo.convertFromJson(it) },
                content.getString("playbackSts"),
                content.getString("signSts"),
                content.getString("signSource")
            )
        }
    }
}
