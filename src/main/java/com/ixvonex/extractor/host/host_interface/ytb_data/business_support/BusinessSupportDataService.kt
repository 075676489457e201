/*
 * Looks up channel, playlist and video URLs and the kid sign-in state by sending method requests
 * through IYtbDataService.requestData. Each call builds a params object tagged businessSupport
 * with a method name, adds its id and runs on the dispatcher. It then reads one field from the
 * result's data object.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_support

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import kotlinx.coroutines.withContext

class BusinessSupportDataService : IYtbDataService {

    /**
     * For example, getVideoUrlById("x") sends serviceName businessSupport, method getVideoUrlById
     * and videoId x.
     */
    private fun getMethodParams(methodName: String): JsonObject = JsonObject().apply {
        addProperty("serviceName", "businessSupport")
        addProperty("method", methodName)
    }

    suspend fun getChannelUrlById(channelId: String): String = withContext(dispatcher) {
        val params = getMethodParams("getChannelUrlById").apply {
            addProperty("channelId", channelId)
        }
        val result = requestData(params)
        // A null result or a null data object gives an empty string, never null.
        result?.getJsonObject("data")?.getString("channelUrl").orEmpty()
    }

    suspend fun getPlaylistUrlById(playlistId: String): String = withContext(dispatcher) {
        val params = getMethodParams("getPlaylistUrlById").apply {
            addProperty("playlistId", playlistId)
        }
        val result = requestData(params)
        result?.getJsonObject("data")?.getString("playlistUrl").orEmpty()
    }

    suspend fun getVideoUrlById(videoId: String): String = withContext(dispatcher) {
        val params = getMethodParams("getVideoUrlById").apply {
            addProperty("videoId", videoId)
        }
        val result = requestData(params)
        result?.getJsonObject("data")?.getString("videoUrl").orEmpty()
    }

    suspend fun isKidSignIn(): Boolean = withContext(dispatcher) {
        val params = getMethodParams("isKidSignIn")
        val result = requestData(params)
        // Reads data.isKidSignIn. What a null result or a missing field gives depends on the
        // getJsonObject and getBoolean helpers.
        result.getJsonObject("data").getBoolean("isKidSignIn")
    }

}
