package ad.mediated

import android.content.Context
import android.os.Bundle
import mediation.AdLoaderListener

/** Loads the ads of one placement (AdSdk's companion). */
interface AdSource {
    fun loadAd(context: Context, placementId: String?, bundle: Bundle?, args: AdLoaderListener?)
}
