/*
 * Retrofit interface that posts a device push token as form fields and suspends until the response
 * is parsed.
 */
package app.push3

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReportFcmTokenApi {
    @POST("api/fcm/device/sub_fcm_topic_async")
    @FormUrlEncoded
    suspend fun reportFcmToken(
        @Field("ftk") token: String,
        @Field("ftype") tokenType: String = ""
    ): FcmReportResponse
}
