/*
 * Holds metadata about one jar (version, path, size, MD5 and a time value) and renders it as a
 * JSON string.
 */
package com.ixvonex.extractor.host.nongp.bean

import org.json.JSONException
import org.json.JSONObject

class JarInfo {
    var version: Int = 0
    var filePath: String? = null
    var fileSize = 0L
    var jarMd5: String? = null
    var timeCons: Long = 0
    /**
     * Builds a new JSONObject on each call. If put throws, the stack trace is printed and the keys
     * added so far are still returned. Keys whose value is null are left out by org.json.
     */
    override fun toString(): String {
        val json = JSONObject()
        try {
            json.put("version", version)
            json.put("filePath", filePath)
            json.put("fileSize", fileSize)
            json.put("jarMd5", jarMd5)
            json.put("timeCons", timeCons)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }
}
