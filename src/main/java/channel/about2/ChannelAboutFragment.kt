/*
 * Shows a channel's about tab as a paged list in a RecyclerView, driven by a
 * ChannelAboutViewModel. newInstance puts the tab entity into the arguments, and
 * createMainViewModel copies it into the view model. onPageCreate then builds the adapter,
 * attaches the list, and hands the refresh layout and list to a paging controller that wraps the
 * view model's page data. It also listens for subscription events while the view exists.
 */
package channel.about2

import ad.scene.ActivityContract
import ad.scene.Scene
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.shelf.ChannelInfoShelf
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.subscription.event.ChannelEvent
import channel.BR
import channel.ChannelConstants
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import channel.items2.ChannelTabWrapper
import app.ui.binding2.ChannelTabBinding
import com.ixvonex.module.channel_impl.page.about.ChannelAboutViewModel
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import stateitem.LoadMoreErrorItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChannelAboutFragment : BasePageFragment<ChannelAboutViewModel>(), ActivityContract {

    /**
     * Both bindings are passed this fragment, and their lambdas call unbind and clear on the held
     * value, so touching them outside the fragment's valid window may fail.
     */
    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) { unbind() }

    var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>, this, true) { clear() }

    private val lanvoTixTransmit: ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit(Scene.ChannelAbout.sceneName)

    /**
     * Lazy, so it is built on first use in onPageCreate, after the view model exists. Tapping the
     * load-more error item calls refresh(true) on the same page data.
     */
    private val pageController: PageLceViewModel<ListItem> by lazy {
        PageLceViewModel(
            lanvoTixTransmit,
            vm.pageData,
            loadMoreErrorItem = LoadMoreErrorItem(lanvoTixTransmit, callback = { vm.pageData.refresh(true) })
        )
    }

    val mBinding: ChannelTabBinding
        get() = dataBinding as ChannelTabBinding

    override fun createMainViewModel(): ChannelAboutViewModel {
        val model = getCurrentPageViewModel(ChannelAboutViewModel::class.java)
        // Requires the key set by newInstance. If the arguments or the entry are missing, the
        // non-null cast throws.
        model.tabEntity = arguments?.getSerializable("key_tab_entity") as ChannelTabWrapper
        return model
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ChannelConstants.fragment_channel_list, BR.vm)
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // Assigned before the list is configured, because the adapter setter below reads it back.
        groupAdapter = BaseGroupAdapter()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
        pageController.bindVideoPreview(
            Scene.ChannelAbout,
            mBinding.refreshLayout,
            mBinding.recyclerView
        )
        // Forward channel subscription changes to the first channel info shelf on the page
        ISubscriptionComponent.getSubscriptionEventFlow()
            ?.onEach { event ->
                if (event is ChannelEvent.SubscriptionChanged) {
                    // Does nothing if the current items hold no ChannelInfoShelf or the shelf has
                    // no header item. The flow may be null, and then nothing is collected. flowOn
                    // moves onEach to the main thread, and collection ends with the view's
                    // lifecycle scope.
                    pageController.items.value
                        .mapNotNull { it as? ChannelInfoShelf }
                        .firstOrNull()
                        ?.headerItem
                        ?.onSubscribeChanged(event)
                }
            }
            ?.flowOn(Dispatchers.Main)
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * The tab key must match the one read in createMainViewModel, and both values must be
         * Serializable to go into the Bundle.
         */
        fun newInstance(channelTabEntity: ChannelTabWrapper, transmit: ILanvoTixTransmit): ChannelAboutFragment {
            return ChannelAboutFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_tab_entity", channelTabEntity)
                    putSerializable("data_buried_point_params", transmit)
                }
            }
        }
    }
}
