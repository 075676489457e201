/*
 * Retrofit endpoint that uploads log data as a form POST with a send count and returns
 * LanvoTixModel.
 */
package app.analytics6

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface LogApi {

    @FormUrlEncoded
    @Headers("Domain-Name: buried_point_domain")
    @POST("api/log/addlogs")
    suspend fun uploadLogs(
        @Field("logdata") logData: String,
        @Field("sct") sendCount: Int,
    ): LanvoTixModel
}
