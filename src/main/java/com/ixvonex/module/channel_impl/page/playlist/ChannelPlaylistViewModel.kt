/*
 * Loads a channel's playlist tab page by page and turns each response into list rows. PagerImpl
 * calls request on refresh and requestMore for the next page, and both go through requestData.
 * requestData reads the next-page token from pageData.url, fetches through ChannelRepository,
 * stores the new token back into pageData.url and converts the result. Because the token lives in
 * pageData, requestMore only moves forward after an earlier request has saved one.
 */
package com.ixvonex.module.channel_impl.page.playlist

import click.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.module.channel_impl.page.AbsChannelTabViewModel
import channel.items.ChannelListItem
import channel.items.ChannelSortItem
import androidx.lifecycle.viewModelScope
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.channel5.ChannelPlaylistWrapper
import app.channel2.ChannelRepository
import ad.scene.Scene
import app.channel.shelf.ChannelShelf

class ChannelPlaylistViewModel : AbsChannelTabViewModel() {

    /**
     * The two fetch functions are passed as references, and requestData also reads and writes this
     * pager's url field, so pageData holds the paging cursor shared by both paths.
     */
    val pageData = PagerImpl(viewModelScope, ::request, ::requestMore)
    override val from = Scene.ChannelPlaylist.sceneName

    override fun requestData() {
        pageData.refresh(true)
    }

    suspend fun request(first: Boolean): PageDataResponse<ListItem> {
        return requestData(false)
    }

    suspend fun requestData(loadMore: Boolean): PageDataResponse<ListItem> {
        val entity = currentTabEntity
        // A refresh sends an empty url so the first page is fetched again; only loading more
        // reuses the token saved by the previous response.
        val url = if (loadMore) pageData.url else ""
        ChannelRepository.fetchChannelPlaylists(entity, url).apply {
            // If realData is null, the response carries no data but still reports statusCode.
            val response = this.realData as IBusinessChannelPlaylistInfo?
            // An empty token marks that there is no further page
            pageData.url = response?.nextPage ?: ""
            return PageDataResponse(
                code = statusCode,
                data = response?.let { convert(it) }
            )
        }
    }

    suspend fun requestMore(): PageDataResponse<ListItem> {
        return requestData(true)
    }

    private fun convert(info: IBusinessChannelPlaylistInfo): List<ListItem> {
        val wrapper = ChannelPlaylistWrapper(info)
        val list = mutableListOf<ListItem>()
        // The sort header and playlist rows are added only when there is at least one playlist,
        // and a sort with no entries adds no header.
        if (wrapper.channelItemList.isNotEmpty()) {
            if (wrapper.channelSort.item.isNotEmpty()) {
                list.add(ChannelSortItem(wrapper.channelSort, this))
            }
            wrapper.channelItemList.forEach {
                list.add(ChannelListItem(it, this, transmit))
            }
        }
        // Shelves come after the playlist rows and are always created expanded, with this view
        // model as their listener.
        if (wrapper.channelShelfList.isNotEmpty()) {
            wrapper.channelShelfList.forEach {
                list.add(
                    ChannelShelf(
                        shelfInfo = it,
                        listener = this,
                        transmit = transmit,
                        needExpanded = true,
                        hasTopDivider = wrapper.shelfList.indexOf(it) != 0
                    )
                )
            }
        }
        return list
    }

}
