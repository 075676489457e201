/*
 * Retrofit API for downloads: a streaming GET that sends a Range header so a download can resume,
 * and a HEAD request returning only headers.
 */
package app.download2

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    suspend fun download(
        @Url url: String, @Header("Range") range: String //请求从哪个位置开始下载
    ): Response<ResponseBody>

    @HEAD
    suspend fun head(@Url url: String): Response<Void>
}
