/*
 * Fetches channel data by delegating every call to ChannelService. The about, info and detail
 * fetches wrap a non-null service result in their own wrapper type, and a null result passes
 * straight through as null. The video and playlist fetches take a nextPageParam page token and
 * return the service's paged response without wrapping it.
 */
package app.channel2

import app.channel3.ChannelPageInfo
import app.channel4.ChannelDetailWrapper
import channel.about.ChannelAboutWrapper
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelTabEntity
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo

object ChannelRepository {
    /**
     * Resolves to the ChannelService object on first access and reuses it afterwards.
     */
    val channelService by lazy { ChannelService }

    suspend fun fetchChannelAbout(tabEntity: IBusinessChannelTabEntity): ChannelAboutWrapper? {
        return channelService.requestChannelAbout(tabEntity)?.let {
            ChannelAboutWrapper(it)
        }
    }

    suspend fun fetchChannelInfo(tabEntity: IBusinessChannelTabEntity): ChannelPageInfo? {
        return channelService.requestChannelInfo(tabEntity)?.let {
            ChannelPageInfo(it)
        }
    }

    suspend fun fetchChannelDetail(url: String): ChannelDetailWrapper? {
        // Unlike the other single-result fetches, this one takes a URL instead of a tab entity.
        return channelService.requestChannelHome(url)?.let {
            ChannelDetailWrapper(it)
        }
    }

    /**
     * Passes the caller's page token through unchanged, and the result is not wrapped.
     */
    suspend fun fetchChannelVideos(
        tabEntity: IBusinessChannelTabEntity,
        nextPageParam: String,
    ): IBusinessResponse<IBusinessChannelVideoInfo> {
        return channelService.requestChannelVideo(tabEntity, nextPageParam)
    }

    suspend fun fetchChannelPlaylists(
        tabEntity: IBusinessChannelTabEntity,
        nextPageParam: String,
    ): IBusinessResponse<IBusinessChannelPlaylistInfo> {
        return channelService.requestChannelPlaylist(tabEntity, nextPageParam)
    }
}
