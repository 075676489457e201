/*
 * Retrofit endpoints that POST form-encoded field maps to fetch or update invite data, each
 * decoding the reply as an InviteResponse.
 */
package invite

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InviteApi {
    @POST("api/dev/invite/get")
    @FormUrlEncoded
    suspend fun getInvite(@FieldMap postData: Map<String, String>): InviteResponse

    @POST("api/dev/invite/update")
    @FormUrlEncoded
    suspend fun updateInvite(@FieldMap postData: Map<String, String>): InviteResponse
}
