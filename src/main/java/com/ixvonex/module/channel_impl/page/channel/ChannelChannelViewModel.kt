/*
 * Builds the channel tab's list from a single repository fetch. requestData refreshes the pager,
 * which calls request. request loads the page info for the current tab, and convert turns it into
 * display groups.
 */
package com.ixvonex.module.channel_impl.page.channel

import ad.scene.Scene
import app.channel.shelf.ChannelShelf
import app.channel2.ChannelRepository
import app.channel3.ChannelPageInfo
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import channel.items.ChannelListItem
import channel.items.ChannelSortItem
import click.Group
import com.ixvonex.module.channel_impl.page.AbsChannelTabViewModel
import androidx.lifecycle.viewModelScope

class ChannelChannelViewModel : AbsChannelTabViewModel() {

    val pageData = PagerImpl(viewModelScope, ::request, null)

    override val from: String = Scene.ChannelChannel.sceneName

    /**
     * Items come in a fixed order: a sort header first, then either plain channel rows or shelves,
     * never both, and a non-empty channelItemList wins. Example: a sort with items, 3 channel
     * items and 2 shelves gives [sort, 3 rows]. With no channel items it gives [sort, 2 shelves].
     * If both lists are empty, only the sort header can appear.
     */
    private fun convert(channelPageInfo: ChannelPageInfo): List<Group> {
        val items = mutableListOf<Group>()
        // The sort header is added only when sort exists and its item list is non-empty, and a
        // null item list counts as empty.
        channelPageInfo.sort?.apply {
            if (item?.isNotEmpty() == true) {
                items += ChannelSortItem(channelPageInfo.channelSort, this@ChannelChannelViewModel)
            }
        }

        when {
            channelPageInfo.channelItemList.isNotEmpty() -> {
                channelPageInfo.channelItemList.mapTo(items) {
                    ChannelListItem(it, this, transmit)
                }
            }
            channelPageInfo.channelShelfList.isNotEmpty() -> {
                // Each shelf gets a top divider unless it is found at index 0 of shelfList.
                items += channelPageInfo.channelShelfList.map {
                    ChannelShelf(
                        it,
                        this,
                        transmit,
                        true,
                        hasTopDivider = channelPageInfo.shelfList.indexOf(it) != 0
                    )
                }
            }
        }
        return items
    }

    override fun requestData() {
        pageData.refresh(true)
    }

    suspend fun request(first: Boolean): PageDataResponse<Group> {
        // A null fetch result leaves workResult null, which is still passed on with code 200
        // rather than raised as an error.
        val workResult =
            ChannelRepository.fetchChannelInfo(currentTabEntity)?.let {
                convert(it)
            }
        return PageDataResponse(200, workResult)
    }

}
