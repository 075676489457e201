/*
 * Renders a recycler item that prompts the user to sign in: it binds fixed count and level values,
 * shows the tab's message when that message is not blank, and opens the account page with a
 * "featured_guide" bundle on click. A lazily created tracker records each click and records the
 * adapter position every time the view attaches.
 */
package dalnelio

import android.view.View
import app.feature.tabs.DalneLioTab
import app.featured.databinding.LayoutDalneLioBinding
import app.recycler.ViewBindingAdapter
import app.tracking3.LoginNoticeTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import featured.FeaturedCounts
import featuredres.FeaturedLayouts

internal class DalneLioItem(by: String, private val loginFunc: DalneLioTab) :
    ViewBindingAdapter<LayoutDalneLioBinding>() {
    private val viewModel: LoginNoticeTracker by lazy {
        LoginNoticeTracker(by)
    }

    override fun getLayoutRes(): Int {
        return FeaturedLayouts.layoutDalneLio
    }

    override fun bindView(
        binding: LayoutDalneLioBinding,
        position: Int,
        payloads: List<Any>
    ) {
        binding.count = FeaturedCounts.COUNT
        binding.level = FeaturedCounts.LEVEL
        // A null or blank message leaves the text the layout already shows.
        loginFunc.message.takeIf {
            it.isNullOrBlank().not()
        }?.let {
            binding.tvMsg.text = it
        }
        binding.linearLayout.setOnClickListener {
            IAccountComponent.goToAccount(
                it.context,
                ILanvoTixTransmitManager.createBundle("featured_guide")
            )
            viewModel.trackClick()
        }
    }

    override fun createBinding(itemView: View): LayoutDalneLioBinding {
        return LayoutDalneLioBinding.bind(itemView)
    }

    override fun onViewAttached(
        viewHolder: ViewBindingAdapter.ViewBindingHolder<LayoutDalneLioBinding>
    ) {
        super.onViewAttached(viewHolder)
        viewModel.trackPosition(viewHolder.bindingAdapterPosition)
    }

    override fun onBinding(
        binding: LayoutDalneLioBinding
    ) {
        // Removes the click listener that bindView installs, so the view no longer holds this
        // item's click handler.
        binding.linearLayout.setOnClickListener(null)
    }
}
