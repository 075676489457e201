/*
 * Binds one fixed native ad, given at construction, into a folded search-related row: it sets the
 * headline and passes a config click setting to bindAd, and onBinding releases the ad's view.
 */
package ad.search

import android.view.View
import app.ads.foreground.AdFloatingBallLayouts
import app.ads.foreground.AdState
import app.recycler.ViewBindingAdapter
import ads.api.NativeAdInfo
import ads.config.SearchHistoryNativeConfig
import databinding.AdItemSearchRelatedFoldBinding

/**
 * RecyclerView item for search-related ads.
 */
class SearchRelatedAdItem(private val ad: NativeAdInfo, private val originId: String)
    : ViewBindingAdapter<AdItemSearchRelatedFoldBinding>() {

    override fun getLayoutRes() = AdFloatingBallLayouts.adItemSearchRelatedFold

    override fun createBinding(itemView: View) = AdItemSearchRelatedFoldBinding.bind(itemView)

    override fun bindView(binding: AdItemSearchRelatedFoldBinding, position: Int, payloads: List<Any>) {
        binding.setIndex(AdState.normal)
        binding.adHeadline.text = ad.getAdHeadline()
        // A new config object is built on each bind, and its isFbOnlyButtonClick result becomes
        // the last bindAd argument.
        val configSpecs = SearchHistoryNativeConfig()
        binding.adNativeView.bindAd(ad, originId, false, configSpecs.isFbOnlyButtonClick())
    }

    override fun onBinding(binding: AdItemSearchRelatedFoldBinding) {
        super.onBinding(binding)
        // The same ad instance stays with this item, so a later bindView binds it again after its
        // view was destroyed here.
        ad.onDestroyView()
    }
}
