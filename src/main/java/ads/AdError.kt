/*
 * Holds an integer code with a text message, and keeps three shared instances with codes 500, 501
 * and 502 that are exposed through read-only getters.
 */
package ads

class AdError(val code: Int, val msg: String) {
    val message: String get() = msg

    companion object {
        private val NETWORK_ERROR = AdError(500, "network error",)
        private val AD_DATA_NULL = AdError(501, "ad data null", )
        private val UNKNOWN = AdError(502, "unknown", )
        val networkError: AdError get() = NETWORK_ERROR

        val adDataNullError: AdError get() = AD_DATA_NULL

        val unknownError: AdError get() = UNKNOWN
    }

}
