/*
 * Drives the channel Home tab and handles its subscribe actions. request rebuilds the whole list
 * from the parent channel page's already loaded result, so that result must be set before the
 * pager runs. changeSubscription sends a tap through login verification before any subscription
 * call. The transmit field is handed to every item that request builds.
 */
package com.ixvonex.module.channel_impl.page.home

import android.content.Context
import android.os.Bundle
import app.channel.shelf.ChannelShelf
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import channel.items.ChannelImageItem
import channel.items.ChannelListItem
import channel.items2.ShelfItemsWrapper
import click.Group
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.module.channel_impl.ChannelEventListener
import com.ixvonex.module.channel_impl.page.ChannelViewModel
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import login.verifyLoginFromViewModel

class ChannelHomeViewModel : PageViewModel(), ChannelEventListener {

    /**
     * Must be assigned before request runs, because reading it unset throws
     * UninitializedPropertyAccessException. changeSubscription uses its own transmit parameter
     * instead.
     */
    lateinit var transmit: ILanvoTixTransmit

    val parentViewModel by lazy {
        getParentPageViewModel(ChannelViewModel::class.java, null)
    }

    val pageData = PagerImpl(viewModelScope, ::request, null)


    suspend fun request(first: Boolean): PageDataResponse<Group> {
        val groups = mutableListOf<Group>()
        // The !! makes a missing parent result throw NullPointerException instead of yielding an
        // empty page.
        parentViewModel.result.value!!.let {
            val banner = it.banner
            // The order is fixed: the banner image, then the channel row, then one shelf per entry
            // of shelfList, in list order.
            groups.add(ChannelImageItem(banner))
            groups.add(ChannelListItem(it, this, transmit))
            it.shelfList.forEach { wrap ->
                groups.add(
                    ChannelShelf(
                        ShelfItemsWrapper(wrap),
                        this,
                        transmit,
                        wrap.infoType != "video"
                    )
                )
            }
        }
        return PageDataResponse(200, groups)
    }

    override fun changeSubscription(
        context: Context,
        channel: IBusinessChannel,
        position: Int,
        transmit: ILanvoTixTransmit
    ) {
        // The bundle carries transmit under data_buried_point_params along with the login check.
        verifyLoginFromViewModel(context) {
            bundle {
                Bundle().apply {
                    putSerializable("data_buried_point_params", transmit)
                }
            }
            // The subscription toggle is launched only when the login result reports false. A true
            // result changes nothing here.
            result { success ->
                if (success) {
                    // do nothing
                } else {
                    viewModelScope.launch {
                        // The current haveSubscribed value picks the parameter: unsubscribeParam
                        // when already subscribed, otherwise subscribeParam.
                        ISubscriptionComponent.toggleSubscribeChannel(
                            channel.id,
                            channel.haveSubscribed,
                            if (channel.haveSubscribed)
                                channel.unsubscribeParam
                            else channel.subscribeParam,
                            transmit,
                            from = "channelHome"
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns false for every event, so this listener never reports an interruption.
     */
    override fun interruptEvent(): Boolean {
        return false
    }
}
