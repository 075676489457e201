/*
 * Shows a channel home list in a RecyclerView, driven by a lazily built PageLceViewModel over the
 * view model's pageData. createMainViewModel attaches a tracking transmit to the view model, read
 * from the arguments that newInstance fills. onPageCreate links the adapter to the recycler and
 * refresh layout through bindVideoPreview, whose refresh hook reloads channel info; each emission
 * of the parent view model's result then refreshes page data. Subscription-change events from the
 * subscription component are passed on to list items that can react to them.
 */
package app.channel.home

import ad.scene.Scene
import app.analytics3.toBundle
import app.channel.shelf.ChannelShelf
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.BaseGroupAdapter
import app.subscription.event.ChannelEvent
import app.ui.binding2.ChannelHomeBinding
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import channel.items.ChannelListItem
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.channel_impl.page.home.ChannelHomeViewModel
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import channel.BR
import channel.ChannelConstants

class ChannelHomeFragment : BasePageFragment<ChannelHomeViewModel>() {

    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) { unbind() }
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>, this, true) { clear() }

    private val binding: ChannelHomeBinding
        get() = dataBinding as ChannelHomeBinding

    /**
     * A separate transmit for the ChannelHome scene, distinct from the one set on the view model;
     * only the PageLceViewModel receives it.
     */
    private val transmit =
        ILanvoTixTransmitManager.createTransmit(Scene.ChannelHome.sceneName)

    /**
     * Built on first use, which is in onPageCreate; retry forces a refresh with true, while the
     * result observer refreshes with false.
     */
    private val adapter by lazy {
        PageLceViewModel(
            lanvoTixTransmit = transmit,
            pageData = vm.pageData,
            retryCall = { vm.pageData.refresh(true) }
        )
    }

    override fun createMainViewModel(): ChannelHomeViewModel {
        return getCurrentPageViewModel(ChannelHomeViewModel::class.java).apply {
            // Falls back to a new "channel" transmit when arguments are absent or hold no
            // ILanvoTixTransmit under this key.
            val transmit =
                arguments?.getSerializable("data_buried_point_params") as? ILanvoTixTransmit
                    ?: ILanvoTixTransmitManager.createTransmit(
                        "channel"
                    )
            // The from field is overwritten even on a transmit supplied by the caller.
            transmit.from = "channel_home"
            this.transmit = transmit
        }
    }

    override fun createDataBindingConfig() =
        DataBindingConfig(ChannelConstants.fragment_channel_home, BR.vm)

    override fun onPageCreate() {
        super.onPageCreate()
        // A new adapter is created on each page creation and installed on the recycler view before
        // bindVideoPreview runs.
        groupAdapter = BaseGroupAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = groupAdapter
        }
        adapter.bindVideoPreview(
            Scene.ChannelHome,
            binding.refreshLayout,
            binding.recyclerView
        ) {
            // The refresh hook reloads channel info rather than page data directly; page data
            // follows through the result observer below.
            vm.parentViewModel.loadChannel()
            true
        }
        vm.parentViewModel.result
            .observe(viewLifecycleOwner, Observer {
                // Page data loads only after channel info emits, and loads again on every later
                // emission, with observation bound to the view's lifecycle.
                vm.pageData.refresh(false)
            })
        // Listen to subscription events
        ISubscriptionComponent
            .getSubscriptionEventFlow()
            ?.onEach { event ->
                if (event is ChannelEvent.SubscriptionChanged) {
                    // The two type checks are independent, so an item that is both types receives
                    // both calls. Other items ignore the event. Collection runs in the view lifecycle scope
                    // and stops when that scope is cancelled.
                    adapter.items.value.forEach { item ->
                        if (item is ChannelListItem)
                            item.onSubscribeChanged(event)
                        if (item is ChannelShelf) {
                            item.dispatchEvent(event)
                        }
                    }
                }
            }
            ?.flowOn(Dispatchers.Main)
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Puts the transmit into the arguments so that createMainViewModel can read it back under
         * its serializable key.
         */
        fun newInstance(transmit: ILanvoTixTransmit) =
            ChannelHomeFragment().apply {
                arguments = transmit.toBundle()
            }
    }

}
