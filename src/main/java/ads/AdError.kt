package ads

class AdError(val code: Int, val msg: String) {

    /**
     * Shared instances: each getter returns the same object on every call.
     */
    companion object {
        private val NETWORK_ERROR = AdError(500, "network error",)
        private val AD_DATA_NULL = AdError(501, "ad data null", )
        private val UNKNOWN = AdError(502, "unknown", )
        fun getNetworkError(): AdError = NETWORK_ERROR

        fun getAdDataNullError(): AdError = AD_DATA_NULL

        fun getUnknownError(): AdError = UNKNOWN
    }

}
