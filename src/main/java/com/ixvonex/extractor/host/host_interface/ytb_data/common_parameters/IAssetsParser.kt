/*
 * Reads a named file from the host app's assets, joins its lines and decodes them with Gson into
 * rows of strings; implementers only supply fileName. Read failures and decode failures are both
 * logged and yield an empty list.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters

import com.google.gson.Gson
import com.ixvonex.extractor.host.host_interface.init.HostApp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import logging.Logger

interface IAssetsParser {

    val fileName: String

    suspend fun parse(): List<List<String>> {
        val stringBuilder = StringBuilder()
        try {
            // Lines are appended without separators; JSON still parses because newlines only
            // appear between tokens.
            BufferedReader(InputStreamReader(HostApp.app.assets.open(fileName))).use { bf ->
                bf.forEachLine { line ->
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            Logger.error(e)
        }
        return if (stringBuilder.isNotEmpty()) {
            try {
                // If the JSON lacks a "data" field, data is null, so the !! throws and the catch
                // below returns an empty list.
                Gson().fromJson(
                    stringBuilder.toString(),
                    CountryLanguage::class.java
                ).data!!
            } catch (e: Exception) {
                Logger.error(e)
                emptyList()
            }
        } else {
            emptyList()
        }
    }
}
