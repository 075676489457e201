/*
 * Backs a channel page by exposing observable flags, tab items and toolbar state for a bound view
 * to read. On first creation it shows the title and subscribes to the login cookie, and every
 * emission calls loadChannel; onRetry clears the flags and calls it again. loadChannel fetches the
 * detail and then sets the error flag, the empty flag, or the share URL, toolbar icon and items.
 * channelName, channelId and channelUrl are lateinit and must be assigned before onFirstCreate,
 * onRetry or reportChannel run.
 */
package com.ixvonex.module.channel_impl.page

import android.text.TextUtils
import android.view.View
import app.analytics3.toTransmitFromBundle
import app.channel2.ChannelRepository
import app.channel4.ChannelDetailWrapper
import channel.items2.ChannelTabWrapper
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.feedback_interface.IFeedbackManager
import com.ixvonex.module.share_interface.IShareConfProvider
import com.ixvonex.module.share_interface.IShareManager
import res.LayoutRes
import res.ToolbarRes
import lifecycle.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import page.RetryListener
import ui.toolbar.ToolbarActions
import livedata.LiveDataBinder
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelViewModel : PageViewModel(), RetryListener {
    class ChannelHeaderProvider(private val model: ChannelViewModel) : ToolbarActions {
        /**
         * The badge starts at the default badge; the icon starts at 0 and loadChannel later posts
         * either the share icon or 0.
         */
        private val spanLargeState = ObservableField<Int>(ToolbarRes.defaultBadge)
        private val spanDefaultState = ObservableField<Int>(0)
        private val titleState = ObservableField<String>()
        /**
         * The initial value is a click handler that shares the current title, or an empty string
         * if none is set, with model.shareUrl. shareUrl is only assigned after a load that returns
         * tabs.
         */
        private val clickState = ObservableField<(View) -> Unit>() {
            val transmit = ILanvoTixTransmitManager.createTransmit("channel")
            transmit.addParam("info", "channel")
            IShareManager.shareLink(titleState.get() ?: "", model.shareUrl, transmit)
        }

        override val badgeCount: ObservableField<Int>
            get() = spanLargeState
        override val iconRes: ObservableField<Int>
            get() = spanDefaultState
        override val title: ObservableField<String>
            get() = titleState
        override val actionListener: ObservableField<(View) -> Unit>
            get() = clickState

    }

    lateinit var channelName: String
    lateinit var channelId: String
    lateinit var channelUrl: String
    lateinit var shareUrl: String

    val header: ToolbarActions = ChannelHeaderProvider(this)
    val spanLarge = ObservableField<Int>(LayoutRes.large)
    val spanMedium = ObservableField<Int>(LayoutRes.medium)
    val spanSmall = ObservableField<Int>(LayoutRes.small)

    val emptyState = ObservableField(false)
    val error = ObservableField(false)
    val loading = ObservableField(false)
    val items = ObservableField(listOf<ChannelTabWrapper>())

    val result = ObservableField<ChannelDetailWrapper>()
    val shareEnabled = ObservableField(false)

    /**
     * Built on first access of transmit, from the page bundle; falls back to an "unknown" transmit
     * when the bundle is null or converts to null.
     */
    private val transmitLazy = lazy {
        val bundle = bundle.get()
        (if (bundle != null) bundle.toTransmitFromBundle() else null)
            ?: ILanvoTixTransmitManager.createTransmit("unknown")
    }

    val transmit by transmitLazy

    override fun onRetry(view: View) {
        emptyState.set(false)
        error.set(false)
        loading.set(true)
        loadChannel()
    }

    override fun onFirstCreate() {
        loading.set(true)
        header.title.set(channelName)
        // Each cookie emission reloads the channel, so a login change refetches; loading set above
        // is cleared only inside loadChannel.
        LiveDataBinder.observe(monitor, IAccountComponent.loginCookieLiveData, Observer<String> {
            Logger.withTag("account").log("ChannelViewModel: getLoginCookieLiveData onEach")
            loadChannel()
        })
    }

    fun reportChannel(view: View) {
        IFeedbackManager.openReport(
            channelUrl,
            channelId,
            channelName,
            IFeedbackManager.ContentType.CHANNEL,
            transmit
        )
    }

    fun loadChannel() {
        // An empty URL ends in the empty state without any fetch.
        if (TextUtils.isEmpty(channelUrl)) {
            loading.set(false)
            emptyState.set(true)
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            val wrapper = ChannelRepository.fetchChannelDetail(channelUrl)
            // Cleared before the result is checked, so loading is false after an error, an empty
            // result or a success.
            loading.set(false)
            if (wrapper == null) {
                error.set(true)
                return@launch
            }

            if (wrapper.channelTabList.isEmpty()) {
                emptyState.set(true)
            } else {
                shareUrl = IYtbDataService.support.getChannelUrlById(wrapper.id)
                // The share action icon is only shown when sharing is enabled
                header.iconRes.post(if (IShareConfProvider.getShareConf().isOpen()) ToolbarRes.share else 0)
                // Runs before result and items are set, so observers of those see the updated name
                // and URL.
                bindData(wrapper)
                result.set(wrapper)
                items.set(wrapper.channelTabList)
            }
        }
    }

    private fun bindData(data: ChannelDetailWrapper) {
        // Only non-empty values overwrite the stored name and URL. A later reload fetches the URL
        // taken from the last response.
        data.title.takeIf { !TextUtils.isEmpty(it) }?.let {
            channelName = it
            header.title.set(it)
        }
        data.url.takeIf { !TextUtils.isEmpty(it) }?.let {
            channelUrl = it
        }
    }
}
