package app.activation2

import com.ixvonex.activation_impl.entity.DidEntity
import com.ixvonex.activation_impl.entity.ResponseEntity
import com.ixvonex.activation_impl.entity.SigninEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The backend's activation calls; each posts the common parameters as a form to the full url. */
interface ActivationApi {
    @FormUrlEncoded
    @POST
    suspend fun getDid(@Url url: String, @FieldMap params: Map<String, String>): ResponseEntity<DidEntity>

    @FormUrlEncoded
    @POST
    suspend fun install(@Url url: String, @FieldMap params: Map<String, String>): ResponseEntity<Any>

    @FormUrlEncoded
    @POST
    suspend fun signin(@Url url: String, @FieldMap params: Map<String, String>): ResponseEntity<SigninEntity>
}
