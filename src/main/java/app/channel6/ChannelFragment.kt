/*
 * Hosts a channel page: newInstance packs the tracking transmit bundle plus the channel id, URL
 * and name into the fragment arguments, createMainViewModel reads them back into the
 * ChannelViewModel, and onPageCreate reports a page show using the view model's transmit.
 */
package app.channel6

import ad.scene.ActivityContract
import analytics.AnalyticsTracker
import app.analytics3.toBundle
import channel.BR
import channel.ChannelConstants
import app.mvvm.page.BasePageFragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.channel_impl.page.ChannelViewModel
import com.ixvonex.module.feedback_interface.IFeedbackManager
import databinding.DataBindingConfig

class ChannelFragment : BasePageFragment<ChannelViewModel>(), ActivityContract {
    companion object {
        fun newInstance(
            transmit: ILanvoTixTransmit,
            channelId: String,
            channelUrl: String,
            channelName: String
        ): ChannelFragment {
            return ChannelFragment().apply {
                // Starting from the transmit's bundle keeps its tracking values alongside the
                // three channel keys; these keys must match the ones read in createMainViewModel.
                val args = transmit.toBundle().also {
                    it.putString("key_channelId", channelId)
                    it.putString("key_channelUrl", channelUrl)
                    it.putString("key_channelName", channelName)
                }

                arguments = args
            }
        }
    }

    override fun createMainViewModel(): ChannelViewModel {
        return getCurrentPageViewModel(ChannelViewModel::class.java).apply {
            // A missing argument bundle or key yields an empty string, never null.
            channelId = arguments?.getString("key_channelId", "") ?: ""
            channelUrl = arguments?.getString("key_channelUrl", "") ?: ""
            channelName = (
                arguments?.getString(
                    "key_channelName",
                    ""
                ) ?: ""
            )
            // Sharing is enabled only when content reporting is supported and a channel id was
            // given; an empty id, as from a fragment created without arguments, disables it.
            shareEnabled.setValue(IFeedbackManager.isSupportContentReport() && channelId.isNotEmpty())
        }
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // Binds the view model to BR.viewModel and also passes this fragment to the layout as
        // BR.fragment.
        return DataBindingConfig(
            ChannelConstants.layout,
            BR.viewModel
        ).apply { addBindingParam(BR.fragment, this@ChannelFragment) }
    }

    override fun onPageCreate() {
        super.onPageCreate()
        AnalyticsTracker.trackShow(vm.transmit)
    }
}
