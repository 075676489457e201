/*
 * Extension functions that pass ad settings and actions through to the ad's adViewController. When
 * that controller is null, setters and actions do nothing, and getters fall back to null, 0, false
 * or an empty TreeMap.
 */
package mopub

import android.location.Location
import android.view.View
import com.cydetro.common.MoPub
import com.cydetro.mobileads.MoPubAd
import com.cydetro.mobileads.MoPubErrorCode
import java.util.TreeMap

fun MoPubAd.getAdUnitId(): String? = adViewController?.adUnitId

fun MoPubAd.setAdUnitId(adUnitId: String) {
    adViewController?.adUnitId = adUnitId
}

fun MoPubAd.getAdHeight(): Int = adViewController?.adHeight ?: 0

fun MoPubAd.getAdWidth(): Int = adViewController?.adWidth ?: 0

fun MoPubAd.getKeywords(): String? = adViewController?.keywords

fun MoPubAd.setKeywords(keywords: String?) {
    adViewController?.keywords = keywords
}

@Deprecated("As of 5.12.0, will be removed in the future.")
fun MoPubAd.getLocation(): Location? = adViewController?.location

fun MoPubAd.setLocalExtras(localExtras: Map<String, Any>) {
    adViewController?.localExtras = localExtras
}

fun MoPubAd.getLocalExtras(): Map<String, Any?> = adViewController?.localExtras ?: TreeMap()

fun MoPubAd.loadAd() {
    adViewController?.run {
        // The size comes from the ad itself through this@loadAd and is set on the controller
        // before it loads, so the request uses the size resolved at call time.
        setRequestedAdSize(this@loadAd.resolveAdSize())
        loadAd()
    }
}

fun MoPubAd.loadFailUrl(errorCode: MoPubErrorCode): Boolean = adViewController?.loadFailUrl(errorCode) ?: false

fun MoPubAd.pauseRefresh() {
    adViewController?.pauseRefresh()
}

fun MoPubAd.resumeRefresh() {
    adViewController?.resumeRefresh()
}

fun MoPubAd.setAdContentView(view: View) {
    adViewController?.setAdContentView(view)
}

fun MoPubAd.setUserDataKeywords(keywords: String?) {
    adViewController?.userDataKeywords = keywords
}

fun MoPubAd.getUserDataKeywords(): String? {
    // Stored keywords are returned only while MoPub allows collecting personal information;
    // otherwise the result is null, even if keywords were set.
    return if (MoPub.canCollectPersonalInformation()) {
        adViewController?.userDataKeywords
    } else {
        null
    }
}
