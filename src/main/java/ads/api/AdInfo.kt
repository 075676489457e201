package ads.api

interface AdInfo {
    val adId: String
    val adFormat: String
    val adTitle: String
    val adDescription: String
    val adSource: String
    val adPlacement: String
    val adType: String

    /**
     * Both defaults ignore the ad passed in and always return null.
     */
    object AdInfoDefaults {
        fun getDefaultAdTitle(ad: AdInfo): String? = null
        fun getDefaultAdDescription(ad: AdInfo): String? = null
    }
}
