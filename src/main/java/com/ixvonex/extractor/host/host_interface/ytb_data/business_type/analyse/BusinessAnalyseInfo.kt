/*
 * Turns a stream-analysis JSON object into video, audio and caption lists, a count and two
 * manifest URLs, implementing IBusinessAnalyseInfo. convertFromJson sends each array element to
 * its per-item converter and keeps only the non-null results.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessAnalyseInfo(
    override val videoList: List<IBusinessVideoInfo>,
    override val audioList: List<IBusinessVideoInfo>,
    override val captionList: List<IBusinessCaption>,
    override val ytOtfCount: Int,
    override val dashManifestUrl: String,
    override val hlsManifestUrl: String
) : IBusinessAnalyseInfo {
    companion object {
        fun convertFromJson(content: JsonObject?): BusinessAnalyseInfo? {
            return content?.let {
                // A missing array gives an empty list, and entries whose converter returns null
                // are dropped. An empty list therefore doesn't show whether the key existed.
                // Gson's asJsonObject throws if an element is not an object.
                val videoList = it.getJsonArray("videoList")?.mapNotNull { videoJson ->
                    BusinessVideoInfo.convertFromJson(videoJson.asJsonObject)
                } ?: emptyList()
                // Audio entries go through the same BusinessVideoInfo converter as video entries.
                val audioList = it.getJsonArray("audioList")?.mapNotNull { audioJson ->
                    BusinessVideoInfo.convertFromJson(audioJson.asJsonObject)
                } ?: emptyList()
                val captionList = it.getJsonArray("captionList")?.mapNotNull { captionJson ->
                    BusinessCaption.convertFromJson(captionJson.asJsonObject)
                } ?: emptyList()
                val ytOtfCount = it.getInt("ytOtfCount")
                val dashManifestUrl = it.getString("dashManifestUrl")
                val hlsManifestUrl = it.getString("hlsManifestUrl")
                BusinessAnalyseInfo(
                    videoList,
                    audioList,
                    captionList,
                    ytOtfCount,
                    dashManifestUrl,
                    hlsManifestUrl
                )
            }
        }
    }
}
