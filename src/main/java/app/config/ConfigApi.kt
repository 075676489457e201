package app.config

import http.FormEncoded
import http.FormFields
import http.Post

interface ConfigApi {

    /**
     * Form-encoded POST; every map entry becomes one form field.
     */
    @Post("api/appconfig/config/get")
    @FormEncoded
    suspend fun fetchConfig(
        @FormFields postData: Map<String, String>
    ): ConfigModel

}
