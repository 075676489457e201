/*
 * Shows vm.pageData in a RecyclerView with swipe-to-refresh and video preview, driven by a
 * PageLceViewModel. onPageCreate casts the data binding, creates the adapter, wires the
 * RecyclerView, then binds PageLceViewModel to both views; binding, groupAdapter and recyclerView
 * are usable only after it.
 */
package app.subscription2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.pools.RecycledViewPools
import app.scroll.ScrollableHost
import click.ItemModel
import click.ListItem
import ad.scene.Scene
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import subscription.binding.SubscriptionOutsideBinding
import com.ixvonex.module.subscription_impl.page.SubscriptionOutsideViewModel
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import ui.route.BR
import ui.route.LayoutIds
import kotlin.reflect.KClass

class SubscriptionOutsideFragment : BasePageFragment<SubscriptionOutsideViewModel>(),
  ScrollableHost {

  /**
   * AutoClearedValue holder owned by this fragment; its block calls clear() on the adapter at
   * cleanup.
   */
  private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true) { clear() }

  /**
   * Same holder for the binding, whose cleanup block calls unbind().
   */
  private var binding: SubscriptionOutsideBinding by AutoClearedValue(SubscriptionOutsideBinding::class, this, true) { unbind() }

  private val lanvoTixTransmit: ILanvoTixTransmit= ILanvoTixTransmitManager.createTransmit("subs_outside")

  /**
   * Lazy, so vm.pageData is first read in onPageCreate, not at construction.
   */
  private  val listController: PageLceViewModel<ListItem> by lazy {
    PageLceViewModel(lanvoTixTransmit, vm.pageData)
  }

  override fun createMainViewModel(): SubscriptionOutsideViewModel =
      getCurrentPageViewModel(SubscriptionOutsideViewModel::class.java)

  /**
   * Exposed to ScrollableHost users; reads binding, so valid only after onPageCreate.
   */
  override val recyclerView: RecyclerView get() = binding.recyclerView

  override fun createDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(LayoutIds.subscriptionOutside, BR.viewModel).apply {
      addBindingParam(BR.fragmentManager, childFragmentManager)
    }
  }

  override fun onPageCreate() {
    binding  = dataBinding as SubscriptionOutsideBinding
    groupAdapter = BaseGroupAdapter()
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.adapter = groupAdapter
    // Shared pool from RecycledViewPools lets item views be reused by other RecyclerViews using
    // it.
    binding.recyclerView.setRecycledViewPool(RecycledViewPools.shared(requireContext()))
    listController.bindVideoPreview(Scene.Subscription,binding.swipeRefreshLayout,binding.recyclerView,true)
  }


}
