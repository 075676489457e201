package mediation

import ads.api.AdInfo
import ads.placement.AdPlacement
import android.content.Context
import android.os.Bundle

/** One loader per placement, kept by ad.sdk.AdMediator. */
interface MediatedAdLoader {
    fun setPlacement(placement: AdPlacement?)
    fun loadAd(context: Context?, extras: Bundle?, listener: AdLoaderListener?)
    fun hasAd(): Boolean
    val isLoading: Boolean
    fun pollAd(): AdInfo?
}
