/*
 * Fetches home-feed data through the inherited requestData call, caches it, applies blacklist
 * filters and measures how much a fresh first page repeats the one before it. requestFeatured and
 * requestGalraLia each build a JSON request from YtbCommonParameters, turn the reply into business
 * objects and wrap them in a BusinessResponse. A LoadCache action may answer from a cache instead
 * of making the request. Every response leaves through filterIfNeeded, which picks a blacklist
 * filter by the runtime type of its data. The featured cache, the item cache and the set of
 * last-seen ids are per-instance state shared by all these calls; clearCache empties the two
 * caches but keeps the id set.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.buried_point.YtbDataLanvoTix
import com.ixvonex.extractor.host.host_interface.config.YtbHomeCacheFunc
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getCode
import com.ixvonex.extractor.host.host_interface.util.getData
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadAction
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadCache
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.BusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelChannelInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelPlaylistInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannelVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.BusinessFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.IBusinessFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.IBusinessGalraLia
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.history.IBusinessHistory
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library.IBusinessLibrary
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.BusinessListYtbDataWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListPlaylistWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListYtbDataWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums.IBusinessMusicAlbumsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessMusicChartsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicFeaturedHome
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessListSubscriptionChannelItemWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.subscription.IBusinessSubscription
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.extractor.host.host_interface.ytb_data.cache.YtbFeaturedHomeCache
import com.ixvonex.extractor.host.host_interface.ytb_data.cache.YtbItemCache
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.YtbCommonParameters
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

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import logging.Logger

/**
 * Each instance keeps its own two caches and id history, so values cached by one instance are
 * never seen by another.
 */
class FeaturedYtbDataService : IYtbDataService {
    /**
     * 最近一次刷新记录
     */
    private val lastTimeItemIds = LinkedHashSet<String>()

    /**
     * 首页数据缓存
     */
    private val featuredCache = YtbFeaturedHomeCache()

    /**
     * item缓存
     */
    val videoCache = YtbItemCache()


    /**
     * Keeps the interface's default dispatcher; every suspend method here runs its request and
     * cache work inside withContext on it.
     */
    override val dispatcher: CoroutineDispatcher get() = super.dispatcher

    /**
     * Gives an id only to video and mix items; every other item yields the empty string, which can
     * enter lastTimeItemIds and add to its size but is never counted as a repeat.
     */
    private fun IBusinessYtbDataItem.id(): String {
        return when (this) {
            is BusinessVideoItem -> this.id
            is BusinessMixesItem -> this.id
            else -> ""
        }
    }


    /**
     * Measures overlap with the previous first page and always returns data unchanged. The first
     * call, or any call after an empty page, only records ids. Later calls count the ids found in
     * both sets, divide by the previous set's size and then replace the set. Example: previous {a,
     * b, c, d}, new page a, b, e gives count 2, size 4, scale 0.5, and the set becomes {a, b, e}.
     */
    private fun repeatLog(data: List<IBusinessYtbDataItem>, repeatLog: Boolean): List<IBusinessYtbDataItem> {
        if (!repeatLog) return data
        // An empty history leaves nothing to compare against. Taking this branch also keeps size
        // at least 1 in the division below.
        if (lastTimeItemIds.isEmpty()) {
            lastTimeItemIds.addAll(data.map { it.id() })
        } else {
            // The result is a set, so duplicate ids in one page count once. Every item that is
            // neither BusinessVideoItem nor BusinessMixesItem maps to "", which is not counted.
            val tempIds = data.mapTo(LinkedHashSet()) { it.id() }
            // Each counted id is in the previous set, so count can never exceed size.
            val count = tempIds.count { it.isNotEmpty() && lastTimeItemIds.contains(it) }
            val size = lastTimeItemIds.size
            // With size at least 1 and count at most size, scale always lies between 0 and 1.
            val scale = count.toFloat() / size
            Logger.tag("FeaturedYtbDataService").info("count: $count, size: $size, scale: $scale")
            // The same three values that were just logged are passed to featuredRepeat. Neither
            // the log nor this call happens on the seeding pass.
            YtbDataLanvoTix.featuredRepeat(count, size, scale)
            // The new page replaces the history rather than merging into it, so each comparison is
            // only against the page just before. An empty page empties the set, and the next call
            // seeds it again.
            with(lastTimeItemIds) {
                clear()
                addAll(tempIds)
            }
        }
        return data
    }

    /**
     * 按数据类型执行黑名单过滤
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> T.filterByType(): T {
        // Widening to Any? lets the when test interfaces unrelated to T. Branches are tried from
        // top to bottom, so an object that implements more than one listed interface gets only the
        // first matching filter. Null and any unlisted type, such as a Boolean, pass through
        // unchanged. Because of type erasure, the result is cast back to T with no runtime check.
        val data: Any? = this
        return when (data) {
            is IBusinessListSubscriptionChannelItemWrap -> ListSubscriptionChannelItemWrapTypeFilter().filter(data)
            is IBusinessChannelChannelInfo -> ChannelChannelInfoTypeFilter().filter(data)
            is IBusinessChannelPlaylistInfo -> ChannelPlaylistInfoTypeFilter().filter(data)
            is IBusinessChannelVideoInfo -> ChannelVideoInfoTypeFilter().filter(data)
            is IBusinessLibrary -> LibraryTypeFilter().filter(data)
            is IBusinessListVideoWrap -> ListVideoWrapTypeFilter().filter(data)
            is IBusinessListPlaylistWrap -> ListPlaylistWrapTypeFilter().filter(data)
            is IBusinessSearchResult -> SearchResultTypeFilter().filter(data)
            is IBusinessSubscription -> SubscriptionTypeFilter().filter(data)
            is IBusinessListChannelWrap -> ListChannelWrapTypeFilter().filter(data)
            is IBusinessVideoDetail -> VideoDetailTypeFilter().filter(data)
            is IBusinessPlaylistDetail -> PlaylistDetailTypeFilter().filter(data)
            is IBusinessHistory -> HistoryTypeFilter().filter(data)
            is IBusinessFeaturedHome -> FeaturedHomeTypeFilter().filter(data)
            is IBusinessMusicFeaturedHome -> MusicFeaturedTypeFilter().filter(data)
            is IBusinessMusicAlbumsData -> MusicAlbumsTypeFilter().filter(data)
            is IBusinessMusicChartsData -> MusicChartsTypeFilter().filter(data)
            else -> data
        } as T
    }

    /**
     * 对响应中的数据执行过滤
     */
    private fun <T> IBusinessResponse<T>.filterIfNeeded(): IBusinessResponse<T> =
        BusinessResponse(statusCode, realData.filterByType())

    /**
     * Delegates to the interface's default request path, which both request methods and
     * toggleNotInterested go through.
     */
    override suspend fun requestData(request: JsonObject) = super.requestData(request)

    override suspend fun requestMock(key: String) = super.requestMock(key)

    /**
     * 清楚缓存数据
     */
    fun clearCache() {
        // After this, the next LoadCache call of either request method goes to the network.
        // lastTimeItemIds is kept, so the next first page is still compared with the page from
        // before the clear.
        featuredCache.clear()
        videoCache.clear()
    }

    /**
     * 请求首页数据
     *
     * @param loadAction 是否读取缓存
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun requestFeatured(
        loadAction: LoadAction,
        nextPage: String
    ): IBusinessResponse<IBusinessFeaturedHome> {
        return withContext(dispatcher) {
            // 尝试从缓存中获取数据
            val defaultFunc = YtbHomeCacheFunc()
            ((loadAction as? LoadCache)
                ?.takeIf {
                    // The "featured" key may read the cache even when the switch is off; any other
                    // key needs the switch on and the key not disabled. A cache miss (null) or an
                    // action that is not LoadCache falls through the elvis to the network request.
                    featuredCacheKey == it.cacheKey || defaultFunc.switch && !defaultFunc.isDisabled(it.cacheKey)
                }
                ?.let { featuredCache.get(it.cacheKey) as IBusinessResponse<IBusinessFeaturedHome>? }
                ?: requestData(JsonObject().apply {
                    addProperty("language", YtbCommonParameters.language)
                    addProperty("country", YtbCommonParameters.location)
                    addProperty("isRestrict", YtbCommonParameters.restrictedMode)
                    addProperty("serviceName", "featured")
                    // An empty nextPage is treated as a first page by the repeat tracking below.
                    addProperty("nextPage", nextPage)
                    addProperty("cookie", YtbCommonParameters.reCaptchaCookie)
                }).let {
                    // convertFromJson may give null, and then the response carries only the code.
                    // Repeat tracking runs only on network results, only when itemList is non-null
                    // and only for an empty nextPage, so cache hits and later pages never touch
                    // lastTimeItemIds.
                    BusinessResponse<IBusinessFeaturedHome>(it.getCode(), BusinessFeaturedHome.convertFromJson(it.getData())?.let { featured ->
                        featured.itemList?.let { items -> repeatLog(items, nextPage.isEmpty()) }
                        featured
                    })
                }.also {
                    // This also binds only to the network result, so cache hits are never written
                    // back. The put happens before filterIfNeeded, so the cache keeps the
                    // unfiltered response and the filters run again on every read. The key comes
                    // from loadAction alone, even when it is not a LoadCache, and nextPage is not
                    // part of it. Writing needs the switch on, even for the "featured" key.
                    if (defaultFunc.switch && !defaultFunc.isDisabled(loadAction.cacheKey)) {
                        featuredCache.put(loadAction.cacheKey, it)
                    }
                }).filterIfNeeded()
        }
    }

    /**
     * 请求首页推荐
     *
     * @param loadAction 是否读取缓存
     */
    suspend fun requestGalraLia(
        loadAction: LoadAction,
        initPage: String,
        nextPage: String
    ): IBusinessResponse<IBusinessListYtbDataWrap> {
        return withContext(dispatcher) {
            // Unlike requestFeatured, there is no "featured" exception here: reading videoCache
            // needs the switch on and the key not disabled. This method only reads videoCache;
            // network results are returned without being stored in it.
            val defaultFunc = YtbHomeCacheFunc()
            ((loadAction as? LoadCache)
                ?.takeIf { defaultFunc.switch && !defaultFunc.isDisabled(it.cacheKey) }
                ?.let { videoCache.get(it.cacheKey) }
                ?.let {
                    // A cache hit is reported with a fixed code of 200 and the same "galraLia" tag
                    // as a network result. The stored value is cast to a list of items without
                    // checking its element types.
                    @Suppress("UNCHECKED_CAST")
                    BusinessResponse<IBusinessListYtbDataWrap>(
                        200,
                        BusinessListYtbDataWrap(it as List<IBusinessYtbDataItem>, "galraLia")
                    )
                }
                ?: requestData(JsonObject().apply {
                    addProperty("language", YtbCommonParameters.language)
                    addProperty("country", YtbCommonParameters.location)
                    addProperty("isRestrict", YtbCommonParameters.restrictedMode)
                    addProperty("serviceName", "galraLia")
                    addProperty("initPage", initPage)
                    addProperty("nextPage", nextPage)
                    addProperty("cookie", YtbCommonParameters.reCaptchaCookie)
                }).let { response ->
                    val data = response.getData().getJsonArray("content")?.mapNotNull { item ->
                        item.asJsonObject.let {
                            // Each element of content must be a JSON object, because Gson's
                            // asJsonObject throws for any other kind. A contentType of "mixItem"
                            // selects a mix and any other value selects a video. Items whose
                            // conversion gives null are dropped by mapNotNull.
                            if (it.getString("contentType") == "mixItem") {
                                BusinessMixesItem.convertFromJson(it)
                            } else {
                                BusinessVideoItem.convertFromJson(it)
                            }
                        }
                    }
                    // If content is absent, data is null, and the wrap is still built with the
                    // response code.
                    BusinessResponse<IBusinessListYtbDataWrap>(
                        response.getCode(),
                        BusinessListYtbDataWrap(
                            data,
                            "galraLia"
                        )
                    )
                }).filterIfNeeded()
        }
    }

    /**
     * 请求首页视频标签
     *
     * @return 返回的结果集
     */
    suspend fun requestGalraLiaList(loadAction: LoadAction): List<IBusinessGalraLia>? =
        requestFeatured(loadAction, "").realData?.tabList

    /**
     * 触发不感兴趣列表内的选项
     *
     * @param option 正在使用的data
     * @return 结果
     */
    suspend fun toggleNotInterested(option: IBusinessActionItem): Boolean? {
        // Any null along the chain (no response, no data object, no content value) makes the
        // result null. filterByType leaves the Boolean unchanged because no listed type matches
        // it.
        return withContext(dispatcher) {
            // The request starts from the common parameters for the video.notInterested service,
            // and type and params are copied from the option as they are.
            requestData(ICommonRequestParam.asJsonObject("video.notInterested").apply {
                addProperty("type", option.type)
                addProperty("params", option.params)
            })?.getJsonObject("data")?.getBoolean("content")
                .filterByType()
                .also {
                    // 操作成功后从缓存中移除该条目
                    if (it == true) {
                        // Only an explicit true reaches the cache; false and null leave videoCache
                        // as it is.
                        videoCache.del(option)
                    }
                }
        }
    }

    companion object {
        /**
         * The one key that requestFeatured may read from the cache while the home-cache switch is
         * off; writes under it still need the switch on.
         */
        const val featuredCacheKey = "featured"
    }
}
