/*
 * Forwards each channel request straight to the channel interface of IYtbDataService, without
 * changing the arguments or the results. Home, info and about requests return nullable single
 * objects. Video and playlist requests take a tab entity plus a next-page parameter and return a
 * paged IBusinessResponse. Every method suspends, so it must be called from a coroutine.
 */
package app.channel2

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelAboutInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelTabEntity
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo

object ChannelService {
    /**
     * The home request is the only one keyed by a URL rather than by a tab entity.
     */
    suspend fun requestChannelHome(url: String): IBusinessChannelDetail? {
        return IYtbDataService.channel.requestChannelHome(url)
    }

    suspend fun requestChannelPlaylist(
        tabEntity: IBusinessChannelTabEntity,
        nextPageParam: String
    ): IBusinessResponse<IBusinessChannelPlaylistInfo> {
        return IYtbDataService.channel.requestChannelPlaylist(tabEntity, nextPageParam)
    }

    /**
     * Maps onto the data service's requestChannelChannel call, so the name differs from the one
     * called.
     */
    suspend fun requestChannelInfo(tabEntity: IBusinessChannelTabEntity): IBusinessChannelChannelInfo? {
        return IYtbDataService.channel.requestChannelChannel(tabEntity)
    }

    suspend fun requestChannelAbout(tabEntity: IBusinessChannelTabEntity): IBusinessChannelAboutInfo? {
        return IYtbDataService.channel.requestChannelAbout(tabEntity)
    }

    /**
     * Page continuation depends entirely on the nextPageParam the caller supplies.
     */
    suspend fun requestChannelVideo(
        tabEntity: IBusinessChannelTabEntity,
        nextPageParam: String
    ): IBusinessResponse<IBusinessChannelVideoInfo> {
        return IYtbDataService.channel.requestChannelVideo(tabEntity, nextPageParam)
    }
}
