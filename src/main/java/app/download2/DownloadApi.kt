package app.download2

import okhttp3.ResponseBody
import retrofit2.Response as r_2
import retrofit2.http.GET as f_2
import retrofit2.http.HEAD as g_2
import retrofit2.http.Header as i_2
import retrofit2.http.Streaming as w_2
import retrofit2.http.Url as y_2

interface DownloadApi {
    @w_2
    @f_2
    suspend fun download(
        @y_2 url: String, @i_2("Range") range: String //请求从哪个位置开始下载
    ): r_2<ResponseBody>

    /**
     * Response type is Void, so only its status and headers carry information.
     */
    @g_2
    suspend fun head(@y_2 url: String): r_2<Void>
}
