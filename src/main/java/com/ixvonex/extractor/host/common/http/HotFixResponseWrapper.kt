/*
 * Turns an OkHttp Response into a HotFixResponse with a code, body text and success flag. A null
 * response gets code 10001. A successful one goes to toHotFixResponse, which also flattens headers
 * through handleHeaders. Any other response becomes a Non200Exception built from its status and
 * body, and handleException2Msg formats that exception into the text. The body is read at most
 * once per call, since an OkHttp body can only be consumed a single time.
 */
package com.ixvonex.extractor.host.common.http

import com.ixvonex.extractor.base.http.HotFixResponse
import java.io.IOException
import java.util.Locale
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 *
 * 这个东西用来将 [Response] object 转换成 [HotFixResponse]
 *
 * 包括：
 * - 整理 header, 所有 "set-cookie" / "Set-Cookie" 合并到一个 "set-cookie"
 */
object HotFixResponseWrapper {
    @JvmStatic
    fun parseResponse(response: Response?): HotFixResponse {
        return if (response == null) {
            HotFixResponse().apply {
                successful = false
                code = 10001
                setResponse("response is null")
            }
        } else if (response.isSuccessful) {
            toHotFixResponse(response)
        } else {
            HotFixResponse().apply {
                successful = false
                code = response.code

                // Reading the body here can throw IOException; the fallback code is 10000 minus
                // the status, so 404 becomes 9596, and the body text is replaced.
                val exception: Non200Exception = try {
                    Non200Exception(
                        response.code,
                        response.message,
                        response.body?.string()
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    Non200Exception(
                        10000 - response.code,
                        e.message,
                        "response exception"
                    )
                }
                setResponse(handleException2Msg(exception))
            }
        }
    }

    /**
     * Returns "" for null or empty text and returns text not starting with { or [ unchanged;
     * otherwise it reparses the text with org.json to get compact JSON, and text that fails to
     * parse is returned as is.
     */
    private fun parseResponse(response: String?): String {
        if (response.isNullOrEmpty()) {
            return ""
        }

        if (!response.startsWith("{") && !response.startsWith("[")) {
            return response
        }
        return try {
            if (response.startsWith("{")) {
                JSONObject(response).toString()
            } else {
                JSONArray(response).toString()
            }
        } catch (e: Exception) {
            response
        }
    }

    private fun handleException2Msg(e: Non200Exception): String {
        // Code 500, body { "a": 1 } and message Server Error give 500, response: {"a":1}>>msg:
        // Server Error.
        return "${e.code}, response: ${parseResponse(e.response)}" + ">>msg: ${e.message}"
    }

    private fun handleHeaders(response: Response): Map<String, String> {
        val output = mutableMapOf<String, String>()

        response.headers.names().forEach {
            // header() gives the last value for a name, so repeated non-cookie headers keep only
            // the last one.
            val name = response.header(it) ?: return@forEach

            // set-cookie / Set-Cookie，注意大小写
            if (it.lowercase(Locale.US) == "set-cookie") {

                // multiple "set-cookie" set
                val cookies = response.headers(it)

                // Appends to any value already stored, so if more than one name matches, all their
                // cookies end up in one entry.
                var existingResultCookie = output["set-cookie"] ?: ""

                val builder = StringBuilder(existingResultCookie)
                cookies.forEach { cookie ->
                    if (builder.isNotEmpty()) {
                        builder.append("; ")
                    }
                    // Keeps only the part before the first ;, dropping cookie attributes: "a=1;
                    // Path=/" and "b=2" become "a=1; b=2".
                    if (cookie.contains(";")) {
                        builder.append("${cookie.split(";")[0]}")
                    } else {
                        builder.append(cookie)
                    }
                }

                existingResultCookie = builder.toString()

                output["set-cookie"] = existingResultCookie

            } else {
                output[it] = name
            }
        }

        return output
    }

    class Non200Exception(var code: Int = -1, message: String?, var response: String? = "") : Exception(message)

    private fun toHotFixResponse(response: Response): HotFixResponse {
        val hotFixResponse = HotFixResponse()
        hotFixResponse.code = response.code

        hotFixResponse.header = handleHeaders(response)

        val body = response.body

        if (body == null) {
            hotFixResponse.code = 10002
            hotFixResponse.setResponse("response body is null")
            hotFixResponse.setSuccessful(false)
        } else {
            try {
                // string() reads the whole body into memory; an OutOfMemoryError is caught and
                // reported as code 10003 with the error class name.
                hotFixResponse.setResponse( body.string())
                hotFixResponse.setSuccessful(true)
            } catch (e: OutOfMemoryError) {
                hotFixResponse.setResponse( e.javaClass.name)
                hotFixResponse.code = 10003
                hotFixResponse.setSuccessful(false)
            }
        }

        return hotFixResponse
    }
}
