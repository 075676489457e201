/*
 * Holds the metadata of one stream format entry for a shorts item as an immutable value that
 * implements IBusinessYtbData. The companion's convertFromJson builds it from a Gson JsonObject.
 * That factory reads each constructor field from the JSON key with the same name, using the shared
 * util getters. A renamed field must therefore be renamed both in the constructor and in its key
 * string. Only needMerge, targetDurationSec and maxDvrDurationSec are read with an extra argument,
 * and those arguments equal the constructor defaults.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getLong
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

/**
 * needMerge defaults to false and both duration fields default to -1, so code that builds an
 * instance directly may leave them out. Every other field must be supplied.
 */
data class ShortsTagInfo(
    val itag: String,
    val mimeType: String,
    val width: Int,
    val height: Int,
    val format: String,
    val codec: String,
    val quality: String,
    val title: String,
    val qualityLabel: String,
    val fps: Int,
    val needMerge: Boolean = false,
    val bitrate: Int,
    val initStart: Int,
    val initEnd: Int,
    val indexStart: Int,
    val indexEnd: Int,
    val audioQuality: String,
    val audioSampleRate: Int,
    val audioChannels: Int,
    val lastModified: Long,
    val contentLength: Int,
    val type: String,
    val targetDurationSec: Int = -1,
    val maxDvrDurationSec: Int = -1,
) : IBusinessYtbData {
    companion object {
        /**
         * Reads lastModified with getLong and all other numeric fields with getInt, matching the
         * Kotlin types declared in the constructor.
         */
        fun convertFromJson(data: JsonObject) = ShortsTagInfo(
                itag = data.getString("itag"),
                mimeType = data.getString("mimeType") ,
                width = data.getInt("width"),
                height = data.getInt("height"),
                format = data.getString("format"),
                codec = data.getString("codec"),
                quality = data.getString("quality"),
                title = data.getString("title"),
                qualityLabel = data.getString("qualityLabel"),
                fps = data.getInt("fps"),
                needMerge = data.getBoolean("needMerge",false),
                bitrate = data.getInt("bitrate"),
                initStart = data.getInt("initStart"),
                initEnd = data.getInt("initEnd"),
                indexStart = data.getInt("indexStart"),
                indexEnd = data.getInt("indexEnd"),
                audioQuality = data.getString("audioQuality"),
                audioSampleRate = data.getInt("audioSampleRate"),
                audioChannels = data.getInt("audioChannels"),
                lastModified = data.getLong("lastModified"),
                contentLength = data.getInt("contentLength"),
                type = data.getString("type"),
                targetDurationSec = data.getInt("targetDurationSec",-1),
                maxDvrDurationSec = data.getInt("maxDvrDurationSec",-1),
            )
    }
}
