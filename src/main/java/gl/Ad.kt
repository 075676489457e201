package gl

import ads.video.AdResponseModel
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The ad server's request endpoint; PathInterceptor sets the host and path. */
interface Ad {
    @FormUrlEncoded
    @POST("api/adx/adx/get")
    fun getAd(@FieldMap params: Map<String, String>): Call<AdResponseModel>
}
