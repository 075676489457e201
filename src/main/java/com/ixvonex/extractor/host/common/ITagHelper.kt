/*
 * Loads itag descriptions from the itag.json asset into a map keyed by itag and serves lookups
 * from that map. getItag loads whenever the map is null or empty, so a missing, unreadable or
 * empty asset is tried again on every lookup. Loading reads assets through CommonApp.app, so
 * onPreCreate must run first.
 */
package com.ixvonex.extractor.host.common

import com.ixvonex.extractor.base.ytb.analysis.ITag
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException

object ITagHelper {
    private const val FILE_NAME = "itag.json"
    /**
     * This stays null until init parses at least one entry.
     */
    private var iTagMap: MutableMap<String, ITag>? = null

    private fun init() {
        val contentBuilder = StringBuilder()
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader =
                BufferedReader(InputStreamReader(CommonApp.app.assets.open(FILE_NAME)))
            var line: String? = null
            // Lines are joined without newlines. JSON accepts this because line breaks only appear
            // as whitespace between tokens.
            while (bufferedReader.readLine().also { line = it } != null) {
                contentBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            bufferedReader?.close()
        }
        if (contentBuilder.isEmpty()) return
        val itags = parse(contentBuilder.toString())
        if (itags != null && itags.isNotEmpty()) {
            // When itag values repeat, the last entry wins because later writes overwrite earlier
            // ones.
            iTagMap = HashMap(itags.size)
            itags.forEach {
                iTagMap!![it.itag] = it
            }
        }
    }

    private fun parse(json: String): List<ITag>? {
        return try {
            val objects = JSONArray(json)
            // An empty array returns null, just like a parse error, so init leaves the map unset.
            if (objects.length() <= 0) return null
            val list = mutableListOf<ITag>()
            for (i in 0 until objects.length()) {
                val o = objects.getJSONObject(i)
                list.add(ITag().apply {
                    // The opt getters return an empty string or false for missing keys instead of
                    // throwing.
                    itag = o.optString("itag")
                    format = o.optString("format")
                    quality = o.optString("quality")
                    title = o.optString("title")
                    setNeedMerge(o.optBoolean("need_merge"))
                })
            }
            list
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    fun getItag(itag: String): ITag? {
        // This is true for both null and empty: on a null map, isEmpty() gives null, which is !=
        // false.
        if (iTagMap?.isEmpty() != false) {
            init()
        }
        return iTagMap?.get(itag)
    }
}
