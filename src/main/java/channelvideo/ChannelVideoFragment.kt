/*
 * Shows the videos of one channel tab as a refreshable paged list. newInstance stores the tab
 * wrapper in the arguments. createMainViewModel reads it back into the view model, and
 * onViewCreated then creates the adapter, attaches it to the recycler view and binds the lazily
 * built page controller to the refresh layout and list. The binding and adapter are held through
 * AutoClearedValue, with blocks that unbind the binding and clear the adapter.
 */
package channelvideo

import ad.scene.ActivityContract
import ad.scene.Scene
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.recycler.BaseGroupAdapter
import app.ui.binding2.ChannelTabBinding
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import channel.items2.ChannelTabWrapper
import channel.BR
import free.tube.premium.dzapk.R
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.channel_impl.page.video.ChannelVideoViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlin.reflect.KClass
import lce.LceErrorConfig

class ChannelVideoFragment : BasePageFragment<ChannelVideoViewModel>(), ActivityContract {

    /**
     * The trailing block calls unbind() on the held binding when AutoClearedValue clears it.
     */
    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) {
        unbind()
    }

    /**
     * The class literal cannot carry the ItemModel type argument, so it is cast and the unchecked
     * warning suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(
        BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true
    ) {
        clear()
    }

    // 统一活动来源
    private val transmit = ILanvoTixTransmitManager.createTransmit(Scene.ChannelVideo.sceneName)

    // 页面控制类
    private val pageController: PageLceViewModel<ListItem> by lazy {
        // The controller is created lazily on first use in onViewCreated, so vm and its pageData
        // already exist. The empty state shows the no-video text, and its action calls
        // pageData.refresh(true).
        PageLceViewModel(
            lanvoTixTransmit = transmit,
            pageData = vm.pageData,
            emptyItem = LceErrorConfig(transmit, R.string.channel_no_video) {
                vm.pageData.refresh(true)
            }
        )
    }

    /**
     * Casts the shared binding to ChannelTabBinding, so the layout named in
     * createDataBindingConfig must produce that binding type or a ClassCastException follows.
     */
    private val mBinding: ChannelTabBinding
        get() {
            return if (dataBinding == null) {
                throw NullPointerException("null cannot be cast to non-null type com.ixvonex.module.channel_impl.databinding.FragmentChannelListBinding")
            } else {
                dataBinding as ChannelTabBinding
            }
        }

    override fun createMainViewModel(): ChannelVideoViewModel {
        val viewModel = getCurrentPageViewModel(
            ChannelVideoViewModel::class.java
        )

        // If the arguments or key_tab_entity are missing, the cast of null to a non-null type
        // throws, so the fragment must be created through newInstance.
        viewModel.tabEntity = (
            arguments?.getSerializable("key_tab_entity") as ChannelTabWrapper
        )

        return viewModel
    }

    override fun createDataBindingConfig(): DataBindingConfig =
            DataBindingConfig(
                layout = R.layout.fragment_channel_list,
                mainVmVariableId = BR.viewModel
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        groupAdapter = BaseGroupAdapter()

        // Layout manager and adapter are set before the controller binds to this recycler view. On
        // each refresh the interceptRefresh block copies vm.tabEntity into vm.currentTabEntity and
        // returns false.
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }

        // 页面控制绑定
        pageController
            .bindVideoPreview(
                scene = Scene.ChannelVideo,
                refreshLayout = mBinding.refreshLayout,
                recyclerView = mBinding.recyclerView,
                interceptRefresh = {
                    vm.currentTabEntity = vm.tabEntity
                    false
                }
            )
    }

    companion object {
        /**
         * Both values go into the arguments as Serializable. The tab wrapper under key_tab_entity
         * is what createMainViewModel needs.
         */
        fun newInstance(channelTabEntity: ChannelTabWrapper, transmit: ILanvoTixTransmit) =
            ChannelVideoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_tab_entity", channelTabEntity)
                    putSerializable("data_buried_point_params", transmit)
                }
            }
    }

}
