/*
 * Loads a channel's video tab in pages, using the same flow as the playlist tab. PagerImpl calls
 * request on refresh and requestMore for more, and both reach requestData. requestData keeps the
 * next-page token in pageData.url between calls and maps each page into a sort header and video
 * rows.
 */
package com.ixvonex.module.channel_impl.page.video

import click.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.module.channel_impl.page.AbsChannelTabViewModel
import channel.items.ChannelListItem
import channel.items.ChannelSortItem
import androidx.lifecycle.viewModelScope
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.channel2.ChannelRepository
import ad.scene.Scene
import app.channel.video.ChannelVideoInfoWrapper

class ChannelVideoViewModel : AbsChannelTabViewModel() {

    val pageData = PagerImpl<ListItem>(viewModelScope, ::request, ::requestMore)
    override val from = Scene.ChannelVideo.sceneName

    override fun requestData() {
        pageData.refresh(true)
    }

    suspend fun request(first: Boolean): PageDataResponse<ListItem> {
        return requestData(false)
    }

    suspend fun requestData(loadMore: Boolean): PageDataResponse<ListItem> {
        val entity = currentTabEntity
        // A refresh always starts from an empty url; load-more sends the token stored by the last
        // response.
        val url = if (loadMore) pageData.url else ""
        ChannelRepository.fetchChannelVideos(entity, url).apply {
            // A null realData gives a page with no data that still passes on statusCode.
            val response = this.realData as IBusinessChannelVideoInfo?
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

    private fun convert(info: IBusinessChannelVideoInfo): List<ListItem> {
        val wrapper = ChannelVideoInfoWrapper(info)
        val list = mutableListOf<ListItem>()
        // Unlike the playlist tab, the sort header does not depend on the list having items: a
        // sort with two entries and no videos still yields one header row.
        if (wrapper.channelSort.item.isNotEmpty()) {
            list.add(ChannelSortItem(wrapper.channelSort, this))
        }
        list.addAll(wrapper.channelItemList.map {
            ChannelListItem(it, this, transmit)
        })
        return list
    }

}
