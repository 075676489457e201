/*
 * Describes a loaded ad through nullable getters whose defaults return null, apart from
 * getAdFormat, which every implementer must supply.
 */
package ads.api

interface AdInfo {
    fun getAdId(): String? = null
    fun getAdFormat(): String
    fun getAdTitle(): String? = AdInfoDefaults.getDefaultAdTitle(this)
    fun getAdDescription(): String? = AdInfoDefaults.getDefaultAdDescription(this)
    /**
     * Falls back to an empty string when getNetworkName returns null.
     */
    fun getAdSource(): String = getNetworkName().orEmpty()
    fun getAdPlacement(): String? = null
    fun getAdType(): String? = null
    fun getNetworkName(): String? = null
    fun getAdPrice(): String? = null
    fun getOriginId(): String? = null

    object AdInfoDefaults {
        fun getDefaultAdTitle(ad: AdInfo): String? = null
        fun getDefaultAdDescription(ad: AdInfo): String? = null
    }
}
