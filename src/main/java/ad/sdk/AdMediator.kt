/*
 * Keeps one AdLoader per placement id, built lazily from the mediation config and reused
 * afterwards. The query methods only read loaders that already exist and fall back to false or
 * null, while loadAd creates the loader on first use. A config change listener, registered when
 * the object is first used, pushes fresh placements into the cached loaders and sorts each request
 * list in place first, as getOrCreateLoader does.
 */
package ad.sdk

import ad.common.AdErrorCode
import ads.api.AdInfo
import ads.placement.MediationConfig
import android.content.Context
import android.os.Bundle
import com.ixvonex.config_interface.IConfigCenter
import mediation.AdLoaderListener
import mediation.MediatedAdLoader
import java.util.Arrays

object AdMediator {
    val instance get() = this

    private val adLoaders = mutableMapOf<String?, MediatedAdLoader>()
    private var adapterRegistry = AdapterRegistry()

    init {
        // Only cached loaders are updated; a loader whose id is missing from the new config gets a
        // null placement, which turns its loadAd into a no-op.
        IConfigCenter.getInstance().addFunctionChangeListener("ad", "mediation") { _, _ ->
            val mediation =
                MediationConfig().lazyPlacements
            adLoaders.forEach {
                val placement = mediation?.firstOrNull { p -> p.id == it.key }
                    ?.apply {
                    adRequests?.let { adRequests ->
                        Arrays.sort(adRequests)
                    }
                }
                it.value?.let { loader -> loader.setPlacement(placement) }
            }
        }
    }

    fun init(initSucCallback: ((Boolean) -> Unit)?) {
        adapterRegistry.initAdapters(initSucCallback)
    }

    fun hasAd(placementId: String?): Boolean {
        var has = false
        placementId?.let {
            adLoaders[it]?.let { loader ->
                has = loader.hasAd()
            }
        }
        return has
    }

    fun getAd(placementId: String?): AdInfo? {
        var ad: AdInfo? = null
        placementId?.let {
            adLoaders[it]?.let { loader ->
                ad = loader.pollAd()
            }
        }
        return ad
    }

    fun isLoading(placementId: String?): Boolean {
        var loading = false
        placementId?.let { adLoaders[placementId]?.let { loader -> loading = loader.isLoading } }
        return loading
    }

    /**
     * A missing loader, meaning no matching placement or one without requests, is reported to the
     * listener at once with the unit-id-empty error.
     */
    fun loadAd(context: Context, placementId: String?, bundle: Bundle?, listener: AdLoaderListener?) {
        val loader = getOrCreateLoader(placementId)
        if (loader == null) {
            AdLoader.log("loader is empty, is mediator config  correctly?")
            listener?.onLoadFailed(AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.code, AdErrorCode.AD_ERROR_UNIT_ID_EMPTY.msg)
        } else {
            loader.loadAd(context, bundle, listener)
        }
    }

    private fun getOrCreateLoader(placementId: String?): MediatedAdLoader? {
        // A cached loader is returned even if the config has changed since; otherwise the first
        // placement with this id is used.
        return adLoaders[placementId].let { it } ?: let {
            val list =
                MediationConfig().lazyPlacements?.filter { it.id == placementId }
            if (list.isNullOrEmpty()) return null
            if (list[0].adRequests.isNullOrEmpty()) return null
            // Sorts the config's own array in place by the elements' natural order, which sets the
            // order the waterfall tries requests in.
            Arrays.sort(list[0].adRequests!!)
            AdLoader(list[0], adapterRegistry).also {
                adLoaders[placementId] = it
            }
        }
    }
}
