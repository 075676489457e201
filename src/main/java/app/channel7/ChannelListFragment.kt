/*
 * Shows one channel tab as a vertical, refreshable list. newInstance packs the tab wrapper into
 * the arguments, and createMainViewModel copies it onto the view model, whose pageData feeds a
 * lazily built list controller. onPageCreate attaches a fresh adapter, hands the refresh layout
 * and list to bindVideoPreview, then passes subscription events to the items the controller
 * currently holds.
 */
package app.channel7

import ad.scene.ActivityContract
import ad.scene.Scene
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.shelf.ChannelShelf
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.BaseGroupAdapter
import app.subscription.event.ChannelEvent
import app.ui.binding2.ChannelTabBinding
import channel.items.ChannelListItem
import channel.items2.ChannelTabWrapper
import channel.BR
import channel.ChannelConstants
import channel.res.PageRes
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.channel_impl.page.channel.ChannelChannelViewModel
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import lce.LceErrorConfig

class ChannelListFragment : BasePageFragment<ChannelChannelViewModel>(), ActivityContract {
	
	override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) { unbind() }
	private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>, this, true) { clear() }
	
	/**
	 * Built once per fragment instance from the scene name, and shared by the list controller and
	 * its empty-state config.
	 */
	private val lanvoTixTransmit: ILanvoTixTransmit =
		ILanvoTixTransmitManager.createTransmit(Scene.ChannelChannel.sceneName)
	
	/**
	 * Lazy because it reads vm.pageData, so it must not be touched before the view model exists.
	 * It is first used in onPageCreate and, being a fragment field, is reused when the view is
	 * recreated. The empty-state callback forces a refresh of pageData with true.
	 */
	private val listController by lazy {
		PageLceViewModel<ListItem>(
			lanvoTixTransmit,
			vm.pageData,
			emptyItem = LceErrorConfig(
				lanvoTixTransmit,
				PageRes.channel_page,
				callback = {
					vm.pageData.refresh(true)
				}
			)
		)
	}
	
	/**
	 * 参数绑定器
	 */
	private fun getBinding(): ChannelTabBinding {
		// This cast fails if the layout in createDataBindingConfig yields another binding type.
		return dataBinding as ChannelTabBinding
	}
	
	companion object {
		
		fun newInstance(channelTabEntity: ChannelTabWrapper, transmit: ILanvoTixTransmit): ChannelListFragment {
			return ChannelListFragment().apply {
				arguments = Bundle().apply {
					putSerializable("key_tab_entity", channelTabEntity)
					putSerializable("data_buried_point_params", transmit)
				}
			}
		}
	}
	
	override fun createDataBindingConfig(): DataBindingConfig {
		return DataBindingConfig(
			ChannelConstants.fragment_channel_list,
			BR.viewModel
		)
	}
	
	override fun createMainViewModel(): ChannelChannelViewModel {
		return getCurrentPageViewModel(ChannelChannelViewModel::class.java).apply {
			// This is a non-null cast, so a fragment built without newInstance, or without the
			// key_tab_entity argument, throws here.
			tabEntity = (arguments?.getSerializable("key_tab_entity")) as ChannelTabWrapper
		}
	}
	
	override fun onPageCreate() {
		super.onPageCreate()
		
		// A new adapter is made for each view and assigned before the RecyclerView references it.
		groupAdapter = BaseGroupAdapter()
		
		getBinding().recyclerView.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = groupAdapter
		}
		
		listController.bindVideoPreview(
			Scene.ChannelChannel,
			getBinding().refreshLayout,
			getBinding().recyclerView
		)
		
		// Runs in the view lifecycle scope, so collection stops with the view. Only Subscribed events are
		// handled.
		ISubscriptionComponent.getSubscriptionEventFlow()
			?.onEach { event ->
				if (event is ChannelEvent.SubscriptionChanged) {
					// Reads a snapshot of the controller's current items, so an item added later
					// only sees later events.
					for (item in listController.items.value) {
						if (item is ChannelListItem) {
							item.onSubscribeChanged(event)
						}
						// These are separate checks rather than else-if, so an item of both types
						// would get both calls.
						if (item is ChannelShelf) {
							item.dispatchEvent(event)
						}
					}
				}
			}
			?.flowOn(Dispatchers.Main)
			?.launchIn(viewLifecycleOwner.lifecycleScope)
	}
}
