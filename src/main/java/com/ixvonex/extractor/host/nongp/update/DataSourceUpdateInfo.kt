/*
 * Exposes the md5, url, version code and version name of a data source update, read from the
 * "data_source_update_info" entry of the "update" section through the inherited function accessor.
 */
package com.ixvonex.extractor.host.nongp.update

import app.function.SectionFunction

class DataSourceUpdateInfo : SectionFunction(
    "update",
    "data_source_update_info"
) {
    /**
     * Missing keys fall back to an empty string or 0L, so callers never get null.
     */
    fun md5(): String = function.getString("md5", "")

    /**
     * Each getter is called again here, so the text shows the values as they are at the moment
     * toString runs.
     */
    override fun toString(): String =
        "version_name: ${versionName()}, version_code: ${versionCode()}, md5: ${md5()}, url: ${url()}"

    fun url(): String = function.getString("url", "")

    fun versionCode(): Long = function.getLong("version_code", 0L)

    fun versionName(): String = function.getString("version_name", "")
}
