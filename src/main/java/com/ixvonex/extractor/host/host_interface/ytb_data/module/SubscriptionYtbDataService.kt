/*
 * Fetches subscription data through requestData: the channel list, the header channel list from
 * the "guide" request, the subscription video list, and subscribe or unsubscribe toggles. Each
 * request builds a JSON parameter object with ICommonRequestParam.asJsonObject from an action name
 * plus extra properties, sends it with requestData inside withContext, and converts the returned
 * JSON into business types. Every fetch that yields business data passes it through
 * filterBlacklist, which picks a blacklist type filter by the data's runtime type. Paged calls
 * take a nextPage string that is sent unchanged as the "nextPage" property.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonElement
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getCode
import com.ixvonex.extractor.host.host_interface.util.getData
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.IBusinessFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.IBusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.IBusinessLibrary
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums.IBusinessMusicAlbumsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.BusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.BusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.BusinessSubscriptionChannelItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ChannelChannelInfoTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ChannelPlaylistInfoTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ChannelVideoInfoTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.FeaturedHomeTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.HistoryTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.LibraryTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ListChannelWrapTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ListPlaylistWrapTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ListSubscriptionChannelItemWrapTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.ListVideoWrapTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.MusicAlbumsTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.MusicChartsTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.MusicFeaturedTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.PlaylistDetailTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.SearchResultTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.SubscriptionTypeFilter
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter.VideoDetailTypeFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements IYtbDataService and holds no fields of its own; each call builds a fresh parameter
 * object and fresh filter instances.
 */
class SubscriptionYtbDataService : IYtbDataService {
    /**
     * 请求板块数据
     */
    suspend fun requestChannelData(nextPageParam: String?): IBusinessListChannelWrap? =
        withContext(dispatcher) {
            // Returns null when requestData gives null or the reply has no "data" object;
            // otherwise "data" is converted with the "subscription_inside" tag and then filtered.
            // The cast after filtering expects the filter result to still be a
            // BusinessListChannelWrap.
            requestData(ICommonRequestParam.asJsonObject(
                "subscription.channelList"
            ).apply {
                // The page token goes into the same parameter object that carries the action name,
                // so one object describes the whole request.
                addProperty("nextPage", nextPageParam)
            })?.getJsonObject("data")
                ?.let { BusinessListChannelWrap.convertFromJson(it, "subscription_inside") }
                ?.let { filterBlacklist(it) as BusinessListChannelWrap }
        }

    /**
     * Runs on Dispatchers.Default rather than the dispatcher the other methods use. Unlike
     * requestChannelData, it always returns a response object, so the caller still gets the code
     * from getCode when realData is null.
     */
    suspend fun requestHeaderChannelList(): IBusinessResponse<IBusinessListSubscriptionChannelItemWrap> =
        withContext(Dispatchers.Default) {
            // The "guide" reply is read as the "content" JSON array inside getData, one element
            // per channel item.
            val data = requestData(ICommonRequestParam.asJsonObject(
                "guide"
            ))
            // Each array element is taken with getAsJsonObject, which in Gson throws
            // IllegalStateException for a non-object element. Items that convertFromJson turns
            // into null are dropped, so a 5-element array with one unconvertible item yields a
            // 4-item list tagged "subscription_header". A missing "content" array leaves realData
            // null, and the as? cast also yields null rather than throwing.
            val response: IBusinessResponse<IBusinessListSubscriptionChannelItemWrap> =
                BusinessResponse<IBusinessListSubscriptionChannelItemWrap>(
                    data.getCode(),
                    data.getData()?.getJsonArray("content")
                        ?.iterator()
                        ?.asSequence()
                        ?.map(JsonElement::getAsJsonObject)
                        ?.mapNotNull { BusinessSubscriptionChannelItem.convertFromJson(it) }
                        ?.toList()
                        ?.let { BusinessListSubscriptionChannelItemWrap(it, "subscription_header") }
                        as? IBusinessListSubscriptionChannelItemWrap
                )
            // The response is rebuilt rather than edited so the filtered data travels with the
            // original status code. Non-null data matches the first branch of filterBlacklist,
            // ListSubscriptionChannelItemWrapTypeFilter; a null realData falls to the else branch
            // and stays null.
            BusinessResponse<IBusinessListSubscriptionChannelItemWrap>(
                response.statusCode,
                filterBlacklist(response.realData) as IBusinessListSubscriptionChannelItemWrap?
            )
        }

    /**
     * Wraps the result like requestHeaderChannelList: the status code always comes back, with
     * realData null when conversion yields null or something that is not an IBusinessSubscription.
     */
    suspend fun requestSubscriptionList(nextPageParam: String?): IBusinessResponse<IBusinessSubscription> =
        withContext(dispatcher) {
            // Uses a plain let, not ?.let, so the reply goes to getCode and convertFromJson
            // whether or not it is null.
            requestData(ICommonRequestParam.asJsonObject(
                "subscription.videoList"
            ).apply {
                // Same "nextPage" property as the channel list request.
                addProperty("nextPage", nextPageParam)
            }).let { data ->
                val response: IBusinessResponse<IBusinessSubscription> = BusinessResponse<IBusinessSubscription>(
                    data.getCode(),
                    BusinessSubscription.convertFromJson(data.getData()) as? IBusinessSubscription
                )
                // The when branches in filterBlacklist are tried in order, so data that also
                // implements an earlier-listed interface, such as IBusinessListVideoWrap, would be
                // handled by that earlier filter instead of SubscriptionTypeFilter.
                BusinessResponse<IBusinessSubscription>(
                    response.statusCode,
                    filterBlacklist(response.realData) as IBusinessSubscription?
                )
            }
        }

    /**
     * haveSubscribed is the current state and picks the opposite action: true sends
     * "channel.unsubscribe", false sends "channel.subscribe". Returns true only when the reply's
     * data.content boolean equals the target state. For example, haveSubscribed=true succeeds only
     * if content is false. A null reply, a missing "data" object, or any other content value gives
     * false.
     */
    suspend fun toggleSubscribeChannel(
        haveSubscribed: Boolean, params: String?, from: String?,
    ): Boolean =
        withContext(dispatcher) {
            // Nothing from this reply is run through filterBlacklist; only the "content" boolean
            // is read.
            requestData(
                ICommonRequestParam.asJsonObject(
                    if (haveSubscribed) "channel.unsubscribe" else "channel.subscribe"
                ).apply {
                    // params and from are added as given, with no checks here.
                    addProperty("params", params)
                    addProperty("from", from)
                }
            )?.getJsonObject("data")
                ?.let { it.getBoolean("content") == !haveSubscribed }
                ?: false
        }

    // Runs the blacklist type filter that matches the data's type; data of any other type passes through unchanged.
    private fun filterBlacklist(realData: Any?): Any? = when (realData) {
        is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(realData)
        is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(realData)
        is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(realData)
        is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(realData)
        is IBusinessLibrary -> LibraryTypeFilter().filter(realData)
        is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(realData)
        is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(realData)
        is IBusinessSearchResult -> SearchResultTypeFilter().filter(realData)
        is IBusinessSubscription -> SubscriptionTypeFilter().filter(realData)
        is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(realData)
        is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(realData)
        is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(realData)
        is IBusinessHistory -> HistoryTypeFilter().filter(realData)
        is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(realData)
        is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(realData)
        is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(realData)
        is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(realData)
        else -> realData
    }
}
