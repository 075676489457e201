/*
 * Shows one channel tab's playlist as a vertical list. The tab entity is read from the arguments,
 * which newInstance fills, and is set on the view model when the view model is created. The
 * binding and the adapter are held in auto-cleared delegates: the binding is unbound and the
 * adapter cleared when those values are released. In onViewCreated the adapter is attached first,
 * then the lazily built paging component is wired to the refresh layout and the recycler view
 * through bindVideoPreview.
 */
package app.channel.playlist

import ad.scene.ActivityContract
import ad.scene.Scene
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.BaseGroupAdapter
import app.ui.binding2.ChannelTabBinding
import channel.items2.ChannelTabWrapper
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.channel_impl.page.playlist.ChannelPlaylistViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import lce.LceErrorConfig
import channel.BR
import channel.ChannelConstants
import resources.ChannelRes

class ChannelPlaylistFragment : BasePageFragment<ChannelPlaylistViewModel>(), ActivityContract {
    /**
     * The release block runs on the released binding, so unbind() detaches the views the binding
     * holds.
     */
    private val dataBindingDelegate = AutoClearedValue<ViewDataBinding>(ViewDataBinding::class, this, true) {
        unbind()
    }

    private val groupAdapterDelegate =
        AutoClearedValue<BaseGroupAdapter<ItemModel>>(BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>, this, true) {
            clear()
        }

    override var dataBinding: ViewDataBinding by dataBindingDelegate

    var groupAdapter: BaseGroupAdapter<ItemModel> by groupAdapterDelegate

    private val lanvoTixTransmit = ILanvoTixTransmitManager.createTransmit(Scene.ChannelPlaylist.sceneName)

    /**
     * Built lazily because it reads vm.pageData, which exists only after the main view model has
     * been created; its error/empty state retries by forcing pageData.refresh(true).
     */
    private val listComponent: PageLceViewModel<ListItem> by lazy {
        PageLceViewModel(pageData = vm.pageData,
            lanvoTixTransmit = lanvoTixTransmit,
            emptyItem = LceErrorConfig(lanvoTixTransmit, ChannelRes.pageState) {
                vm.pageData.refresh(true)
            })
    }

    /**
     * Casts on every access, so it throws unless the layout from createDataBindingConfig inflates
     * a ChannelTabBinding.
     */
    val mBinding: ChannelTabBinding
        get() = dataBinding as ChannelTabBinding

    override fun createMainViewModel(): ChannelPlaylistViewModel {
        return getCurrentPageViewModel(ChannelPlaylistViewModel::class.java).apply {
            // The non-null cast throws if the fragment was not built through newInstance, because
            // "key_tab_entity" is then missing from the arguments.
            tabEntity = arguments?.getSerializable("key_tab_entity") as ChannelTabWrapper
        }
    }

    override fun createDataBindingConfig() = DataBindingConfig(ChannelConstants.fragmentChannelList, BR.viewModel)


    companion object {
        fun newInstance(channelTabEntity: ChannelTabWrapper, transmit: ILanvoTixTransmit): ChannelPlaylistFragment {
            return ChannelPlaylistFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_tab_entity", channelTabEntity)
                    putSerializable("data_buried_point_params", transmit)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before bindVideoPreview so the recycler view already has its adapter when
        // paging starts.
        groupAdapter = BaseGroupAdapter()
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
        listComponent.bindVideoPreview(Scene.ChannelPlaylist, mBinding.refreshLayout, mBinding.recyclerView) {
            // Copies the fragment's own tab into currentTabEntity each time the callback runs.
            vm.currentTabEntity = vm.tabEntity
            return@bindVideoPreview false
        }
    }
}
