/*
 * Retrofit service that makes a suspend GET with the anm and url query parameters and returns the
 * wrapped short-link response.
 */
package shortlink

import retrofit2.http.GET
import retrofit2.http.Query

interface ShortLinkApi {

    @GET("api/shortlink/shortlink/get")
    suspend fun getShortLink(@Query("anm") anm: String, @Query("url") url: String): ShortLinkModel

}
