package ads.api

interface AdInfo {
    fun getAdId(): String?
    fun getAdFormat(): String
    fun getAdTitle(): String? = AdInfoDefaults.getDefaultAdTitle(this)
    fun getAdDescription(): String? = AdInfoDefaults.getDefaultAdDescription(this)
    fun getAdSource(): String
    fun getAdPlacement(): String?
    fun getAdType(): String? = null
    fun getRequestId(): String? = null
    fun getNetworkName(): String? = null
    fun getAdPrice(): String? = null
    fun getOriginId(): String? = null

    /**
     * Both defaults ignore the ad passed in and always return null.
     */
    object AdInfoDefaults {
        fun getDefaultAdTitle(ad: AdInfo): String? = null
        fun getDefaultAdDescription(ad: AdInfo): String? = null
    }
}
