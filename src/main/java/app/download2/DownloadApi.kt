package app.download2

import ae0.d0_2
import ve0.r_2
import xe0.f_2
import xe0.g_2
import xe0.i_2
import xe0.w_2
import xe0.y_2

interface DownloadApi {
    @w_2
    @f_2
    suspend fun download(
        @y_2 url: String, @i_2("Range") range: String //请求从哪个位置开始下载
    ): r_2<d0_2>

    /**
     * Response type is Void, so only its status and headers carry information.
     */
    @g_2
    suspend fun head(@y_2 url: String): r_2<Void>
}
