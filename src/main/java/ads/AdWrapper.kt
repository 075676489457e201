/*
 * Pairs ad response data with mutable impression and click tracking flags; hasClickUrl tests the
 * video URL.
 */
package ads

import ads.video.AdResponseData

class AdWrapper(
    val data: AdResponseData,
    var isImpressionTracked: Boolean = false,
    var isClickedTracked: Boolean = false
) {
    
    /**
     * Check if click URL exists
     */
    fun hasClickUrl(): Boolean {
        return data.video?.url?.isNotEmpty() == true
    }
}
