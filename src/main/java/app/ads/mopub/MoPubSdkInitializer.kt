package app.ads.mopub

import ads.mopub2.MoPubAdLoader
import android.content.Context
import app.ads.AdLoader
import app.ads.AdLoaderFactory
import com.cydetro.common.MoPub

/**
 * The MoPub adapter factory: initialises the MoPub SDK with the app's MoPub ad unit id and serves
 * its interstitials. [debug] and [mediationSettings] are kept for the SDK's configuration.
 */
class MoPubSdkInitializer(
    context: Context,
    appId: String,
    private val debug: Boolean,
    private val mediationSettings: Map<String, String>?,
    initSucCallback: ((platform: String) -> Unit)?,
) : AdLoaderFactory {

    private var initCallback: ((platform: String) -> Unit)? = initSucCallback

    init {
        MoPub.initializeSdk(context, appId) {
            initCallback?.invoke("mopub")
            initCallback = null
        }
    }

    override fun createLoader(platform: String?, format: String?): AdLoader? =
        if (platform == "mopub" && format == "interstitial") MoPubAdLoader() else null

    companion object {
        /** No MoPub ad unit id is configured, so AdapterRegistry leaves MoPub out. */
        fun getAppId(): String = ""
    }
}
