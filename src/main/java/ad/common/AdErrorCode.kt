/*
 * Enumerates ad failure reasons, each pairing a numeric code with a short message for logs or
 * reports; the failure codes run consecutively from 3000 to 3012.
 */
package ad.common

enum class AdErrorCode(val code: Int, val msg: String) {
    /**
     * Uses -1, outside the 3000 range, to mean that no error occurred.
     */
    AD_ERROR_NONE(-1, "none"),
    AD_ERROR_UNIT_ID_EMPTY(3000, "unit id is empty"),
    AD_ERROR_FORMAT_ERROR(3001, "format error"),
    AD_ERROR_FLAT_AD_ERROR(3002, "flatAd error"),
    AD_ERROR_AD_REQUEST_ERROR(3003, "ad request null"),
    AD_ERROR_AD_REQUEST_MAX(3004, "placement no fill"),
    AD_ERROR_AD_ADAPTER_ERROR(3005, "ad adapter null"),
    AD_ERROR_NO_AD(3006, "no ad"),
    AD_ERROR_PARAMS_ERROR(3007, "request params error"),
    AD_ERROR_ACTIVITY_NULL(3008, "activity_is_null"),
    AD_ERROR_MAXNATIVEADVIEW_NULL(3009, "MaxNativeAdView_is_null"),
    AD_ERROR_MAXAD_NULL(3010, "MaxAd_is_null"),
    AD_ERROR_MAXAD_REFLECTION(3011, "MaxAd_reflection_error"),
    AD_ERROR_VUNGLE_CAN_NOT_PLAY(3012, "can not play vungle ad"),


}
