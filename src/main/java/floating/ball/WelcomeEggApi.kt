/*
 * Retrofit service that posts form-encoded fields and suspends until the FloatingBallModel
 * response is parsed.
 */
package floating.ball

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WelcomeEggApi{
    @POST(value = "api/welcome/egg/get")
    @FormUrlEncoded
    suspend fun fetchWelcomeEgg(@FieldMap postData: Map<String, String>): FloatingBallModel
}
