/*
 * Retrofit service that posts form-encoded fields to the app config endpoint and decodes the reply
 * as a ConfigModel.
 */
package app.config

import retrofit2.http.FieldMap as FormFields
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.POST as Post

interface ConfigApi {

    @Post("api/appconfig/config/get")
    @FormEncoded
    suspend fun fetchConfig(
        @FormFields postData: Map<String, String>
    ): ConfigModel

}
