/*
 * Supplies the channel About tab with one info shelf through a pager whose loader is request. The
 * shelf is filled from the parent channel page's loaded result and from a separate about fetch for
 * the current tab.
 */
package com.ixvonex.module.channel_impl.page.about

import ad.scene.Scene
import app.channel.shelf.ChannelInfoShelf
import app.channel2.ChannelRepository
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import click.Group
import com.ixvonex.module.channel_impl.page.AbsChannelTabViewModel
import com.ixvonex.module.channel_impl.page.ChannelViewModel
import androidx.lifecycle.viewModelScope

class ChannelAboutViewModel : AbsChannelTabViewModel() {

    /**
     * The pager gets viewModelScope and request as its loader, and requestData starts it through
     * refresh.
     */
    val pageData = PagerImpl(viewModelScope, ::request, null)

    override val from: String = Scene.ChannelAbout.sceneName

    private val parentViewModel by lazy {
        getParentPageViewModel(ChannelViewModel::class.java, null)
    }

    override fun requestData() {
        pageData.refresh(true)
    }

    suspend fun request(first: Boolean): PageDataResponse<Group> {
        val items = mutableListOf<Group>()
        val shelf = ChannelInfoShelf(this, transmit)
        // Each binding is skipped when its source is null. The shelf is therefore returned with
        // home info, about info, both or neither, but it is always the only item and the code is
        // always 200.
        parentViewModel.result.value?.apply {
            shelf.bindHomeInfo(this)
        }
        ChannelRepository.fetchChannelAbout(currentTabEntity)?.apply {
            shelf.bindAboutInfo(this)
        }
        items += shelf
        return PageDataResponse(200, items)
    }

}
