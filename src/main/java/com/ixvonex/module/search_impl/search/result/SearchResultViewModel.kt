/*
 * Backs the search results page: it loads result pages for the parent search screen's keyword,
 * turns them into list rows with ads mixed in, and logs search and click tracking events.
 * PagerImpl drives loading by calling request for the first page and requestMore for later pages,
 * and both methods share the next-page token kept in pageData.url. A keyword on the blacklist
 * stops loading early and shows the blacklist state instead. The row click handlers log what was
 * clicked, and the channel subscribe path goes through a login check before it toggles the
 * subscription. Visibility flags reach the UI through MutableLiveData fields that are set on the
 * main thread.
 */
package com.ixvonex.module.search_impl.search.result

import ad.insert.insertAd
import app.analytics2.LanvoTixParams
import android.os.SystemClock
import android.view.View
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.BusinessChannelItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessPlaylistItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.search_impl.search.SearchViewModel
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import app.proxy.ChannelProxy as ChannelBean
import app.proxy.MixesProxy as MixesBean
import app.proxy.PlaylistProxy as PlaylistBean
import app.proxy.VideoProxy as VideoBean
import app.tabtype.SubscriptionTabKind
import app.tabtype.NavigationItemKind
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider
import app.util.DeviceInfo
import com.ixvonex.base_impl.init.BaseApp
import click.ListItem
import java.util.concurrent.CancellationException
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.keyword.KeywordFilter
import app.refresh.RefreshManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.LiveDataBinder
import logging.Logger
import login.verifyLoginFromViewModel
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import ad.scene.Scene
import app.search2.SearchApi
import app.search.MixesShowSetting
import app.norderel.QuaneLixScene

class SearchResultViewModel : PageViewModel() {

    companion object

    private val searchRepository = SearchApi()

    /**
     * 依赖SearchViewModel
     **/
    private val searchViewModel: SearchViewModel by lazy {
        // Resolved lazily from the parent page, so the first page request or click handler that
        // reads it needs that parent SearchViewModel to exist.
        getParentPageViewModel(SearchViewModel::class.java)
    }

    /**
     * Gates observeLoginCookie and starts as false, so login-cookie observation only happens after
     * something outside this class sets it to true.
     */
    val needsRefresh: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onFirstCreate() {
        observeLoginCookie()
    }

    /**
     * Checks and clears the flag before binding, so calling this again before the flag is set once
     * more does not attach a second observer.
     */
    fun observeLoginCookie() {
        if (needsRefresh.value == true) {
            needsRefresh.setValue(false)
            LiveDataBinder.observe(monitor, IAccountComponent.getLoginCookieLiveData()) {
                Logger.tag("account").log("SearchResultViewModel: getLoginCookieLiveData onEach: $it")
                // Each login cookie change forces a fresh first-page load, which resets paging and
                // runs request again with the current keyword.
                pageData.refresh(true)
            }
        }
    }

    /**
     * The pager owns the page state; request and requestMore both write url, so a later
     * requestMore always continues from the last page that was loaded.
     */
    val pageData = PagerImpl(
        this.viewModelScope,
        ::request,
        ::requestMore
    )

    /**
     * Sends the current haveSubscribed state along with the matching parameter, unsubscribeParam
     * when already subscribed and subscribeParam otherwise, so the subscription component can flip
     * the state. It runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
     */
    private fun subscribeChannel(bean: ChannelBean) {
        this.viewModelScope.launch {
            val id = bean.id
            val subChannel = bean.haveSubscribed
            val subscribeParams = if (bean.haveSubscribed) bean.unsubscribeParam else bean.subscribeParam
            val transmit = ILanvoTixTransmitManager.createTransmit(
                "video_search_result", "video_search_result"
            )
            ISubscriptionComponent.toggleSubscribeChannel(id, subChannel, subscribeParams, transmit, "search")
        }
    }

    private val isTablet = DeviceInfo.isLargeScreen(BaseApp.app)

    /**
     * Read once when the ViewModel is built, so a change to the mixes setting only affects result
     * pages loaded by a new instance.
     */
    private val isMixesEnabled = MixesShowSetting().isOpen

    /**
     * One transmit instance is shared by every generated row and by ad insertion, so their
     * tracking carries the same search_result context.
     */
    private val lanvoTixTransmit = ILanvoTixTransmitManager
        .createTransmit("search_result", "search_result")

    fun getTransmit(): ILanvoTixTransmit = lanvoTixTransmit


    /**
     * Set to true by the QuaneLix event flow in init.
     */
    val quaneLixVisible = MutableLiveData(false)
    /**
     * Updated on every first-page request, which sets it to true for a blacklisted keyword and to
     * false otherwise.
     */
    val blacklistVisible = MutableLiveData(false)

    val resultStatus = MutableLiveData<Pair<Int, ChannelBean>>()

    /**
     * The collection is tied to viewModelScope, so it lasts exactly as long as this ViewModel.
     */
    init {
        // Only SEARCH scenes that are QuaneLixSceneImpl set the flag. Nothing here sets it
        // back to false.
        IQuaneLixComponent.getQuaneLixEventFlow2().filter {
            it?.scene == IQuaneLixComponent.QuaneLixType.SEARCH
        }.onEach {
            if (it is QuaneLixScene.QuaneLixSceneImpl) {
                quaneLixVisible.setValue(true)
            }
        }.launchIn(this.viewModelScope)
    }

    // -------------- paging start --------------

    suspend fun request(first: Boolean): PageDataResponse<ListItem> {
        // With no search word the method returns at once with that status code and null items, and
        // it sends no tracking event.
        val keyWord = searchViewModel.getSearchWord ?: return PageDataResponse(
            47329784,
            null
        )

        // 检查关键词是否被屏蔽
        if (KeywordFilter.isBlacklisted(keyWord)) {
            // LiveData.setValue must run on the main thread, and this suspend function may be
            // running elsewhere, so it switches context for the write.
            withContext(Dispatchers.Main) {
                blacklistVisible.setValue(true)
            }
            // 埋点：记录被屏蔽的搜索请求
            LanvoTixParams.trackSearch(
                LanvoTixParams.pairType("blacklist_intercept"),
                LanvoTixParams.pairKey(keyWord)
            )
            // A blacklisted keyword yields status 200 and an empty list, so the pager shows an
            // empty page without a network call and without start or result events.
            return PageDataResponse(200, emptyList())
        } else {
            withContext(Dispatchers.Main) {
                blacklistVisible.setValue(false)
            }
        }

        // elapsedRealtime is monotonic, so the durations reported later are not affected by
        // changes to the wall clock.
        val startTime = SystemClock.elapsedRealtime()

        reportStart("first", keyWord)

        // The first page is requested without a page URL, which starts the result set from the
        // beginning.
        val result = searchViewModel
            .getSearchText()
            .let { searchRepository.requestSearchResult(keyWord, it) }

        // Only the conversion and ad insertion are inside the try, so cancellation during the
        // network call itself is not reported as a cancel event.
        val items = try {
            result.realData?.also {
                // The next-page token is stored before the results are mapped, so it is updated
                // even when results is null.
                pageData.url = it.nextPage
            }?.results?.toViewItems()?.let {
                it.insertAd(
                    Scene.SearchResult,
                    false,
                    lanvoTixTransmit
                )
            }
        } catch (e: CancellationException) {
            reportCancel("first", keyWord, SystemClock.elapsedRealtime() - startTime)
            // The exception is thrown again so that coroutine cancellation keeps propagating after
            // the cancel event has been logged.
            throw CancellationException()
        }
        // Items are null when realData or results is null, and reportResult then logs a fail
        // event.
        reportResult("first", keyWord, SystemClock.elapsedRealtime() - startTime, items)
        // The repository's status code is passed through to the pager even when items is null.
        return PageDataResponse(result.statusCode, items)
    }

    suspend fun requestMore(): PageDataResponse<ListItem> {
        val keyWord = searchViewModel.getSearchWord ?: return PageDataResponse(
            47329784,
            null
        )
        val startTime = SystemClock.elapsedRealtime()

        reportStart("more", keyWord)

        // Continues from the token saved by the previous request or requestMore call.
        val result = searchViewModel.getSearchText()
            .let { searchRepository.requestSearchResult(keyWord, it, pageData.url) }

        val items = try {
            result.realData?.also {
                pageData.url = it.nextPage
            }?.results?.toViewItems()?.let {
                // Passes true here where the first page passes false, which is the only difference
                // between the two ad insertion calls.
                it.insertAd(
                    Scene.SearchResult,
                    true,
                    lanvoTixTransmit
                )
            }
        } catch (e: CancellationException) {
            reportCancel("more", keyWord, SystemClock.elapsedRealtime() - startTime)
            throw CancellationException()
        }

        reportResult("more", keyWord, SystemClock.elapsedRealtime() - startTime, items)

        return PageDataResponse(result.statusCode, items)
    }

    private fun reportCancel(page: String, keyWord: String, elapsedTime: Long) {
        LanvoTixParams.trackSearch(
            LanvoTixParams.pairType("cancel"),
            LanvoTixParams.pairPage(page),
            LanvoTixParams.pairKey(keyWord),
            LanvoTixParams.pairTime(elapsedTime.toString())
        )
    }

    /**
     * A null list counts as a failure, while an empty list counts as shown; for example, 20 rows
     * gives a show event with size "20", and zero rows gives size "0".
     */
    private fun reportResult(page: String, keyWord: String, elapsedTime: Long, res: List<*>?) {
        if (res == null) {
            LanvoTixParams.trackSearch(
                LanvoTixParams.pairType("fail"),
                LanvoTixParams.pairPage(page),
                LanvoTixParams.pairKey(keyWord),
                LanvoTixParams.pairTime(elapsedTime.toString())
            )
        } else {
            LanvoTixParams.trackSearch(
                LanvoTixParams.pairType("show"),
                LanvoTixParams.pairPage(page),
                LanvoTixParams.pairKey(keyWord),
                LanvoTixParams.pairTime(elapsedTime.toString()),
                "size" to res.size.toString()
            )
        }
    }

    private fun reportStart(page: String, keyWord: String) {
        LanvoTixParams.trackSearch(
            LanvoTixParams.pairType("start"),
            LanvoTixParams.pairPage(page),
            LanvoTixParams.pairKey(keyWord)
        )
    }

    /**
     * mapNotNull drops unknown item types, and also drops mixes when the setting is off. For
     * example, 10 results that include 2 mixes become 8 rows before ads are inserted.
     */
    private fun List<IBusinessYtbDataItem>.toViewItems(): List<ListItem> {
        return mapNotNull {
            when (it) {
                is BusinessVideoItem -> {
                    IYtbItemProvider.createBigVideoItem(
                        videoBean = VideoBean(it),
                        transmit = lanvoTixTransmit,
                        // the item factory here takes the download switch, not the screen size
                        canDownload = RefreshManager.refresh(),
                        videoListener = ::videoEvent
                    )
                }

                is BusinessMixesItem -> {
                    // With mixes disabled the branch yields null, and mapNotNull then removes it
                    // from the list.
                    if (isMixesEnabled)
                        IYtbItemProvider.createBigMixesItem(
                            mixesBean = MixesBean(it),
                            transmit = lanvoTixTransmit,
                            mixesListener = ::mixesEvent
                        ) else null
                }

                is BusinessPlaylistItem -> {
                    IYtbItemProvider.createBigPlaylistItem(
                        playlistBean = PlaylistBean(it),
                        transmit = lanvoTixTransmit,
                        videoListener = ::playlistEvent
                    )
                }

                is BusinessChannelItem -> {
                    IYtbItemProvider.createChannelItem(
                        channelBean = ChannelBean(it),
                        transmit = lanvoTixTransmit,
                        channelListener = ::channelEvent
                    )
                }

                else -> null
            }
        }
    }

    // -------------- paging end --------------

    // -------------- click start --------------

    private fun videoEvent(
        elementName: NavigationItemKind,
        @Suppress("UNUSED_PARAMETER") view: View,
        bean: VideoBean,
        position: Int,
        @Suppress("UNUSED_PARAMETER") lanvoTixTransmit: ILanvoTixTransmit
    ): Boolean {

        // Each listed element kind logs the same video click event, differing only in the element
        // label; kinds not listed here log nothing.
        when (elementName) {
            NavigationItemKind.Avatar -> {
                LanvoTixParams.trackSearch(
                    LanvoTixParams.pairType("click"),
                    LanvoTixParams.pairKey(searchViewModel.getSearchWord.toString()),
                    LanvoTixParams.pairResType("video"),
                    LanvoTixParams.pairTitle(bean.title),
                    LanvoTixParams.pairUrl(bean.url),
                    LanvoTixParams.pairElement("avatar")
                )
            }

            NavigationItemKind.More -> {
                LanvoTixParams.trackSearch(
                    LanvoTixParams.pairType("click"),
                    LanvoTixParams.pairKey(searchViewModel.getSearchWord.toString()),
                    LanvoTixParams.pairResType("video"),
                    LanvoTixParams.pairTitle(bean.title),
                    LanvoTixParams.pairUrl(bean.url),
                    LanvoTixParams.pairElement("more")
                )
            }

            NavigationItemKind.Item -> {
                LanvoTixParams.trackSearch(
                    LanvoTixParams.pairType("click"),
                    LanvoTixParams.pairKey(searchViewModel.getSearchWord.toString()),
                    LanvoTixParams.pairResType("video"),
                    LanvoTixParams.pairTitle(bean.title),
                    LanvoTixParams.pairUrl(bean.url),
                    LanvoTixParams.pairElement("item")
                )
            }
            NavigationItemKind.Download -> {
                LanvoTixParams.trackSearch(
                    LanvoTixParams.pairType("click"),
                    LanvoTixParams.pairKey(searchViewModel.getSearchWord.toString()),
                    LanvoTixParams.pairResType("video"),
                    LanvoTixParams.pairTitle(bean.title),
                    LanvoTixParams.pairUrl(bean.url),
                    LanvoTixParams.pairElement("download")
                )
            }
        }

        // Returns false for every element kind, unlike the subscribe branch of channelEvent, which
        // returns true.
        return false
    }

    private fun playlistEvent(
        view: View,
        bean: PlaylistBean,
        position: Int
    ): Boolean {
        // Logs a playlist click with the element fixed to "item", whatever part of the row was
        // tapped.
        LanvoTixParams.trackSearch(
            LanvoTixParams.pairType("click"),
            LanvoTixParams.pairKey(searchViewModel.getSearchWord.toString()),
            LanvoTixParams.pairResType("playlist"),
            LanvoTixParams.pairTitle(bean.title),
            LanvoTixParams.pairUrl(bean.url),
            LanvoTixParams.pairElement("item")
        )
        return false
    }

    fun channelEvent(
        clickElement: SubscriptionTabKind,
        view: View,
        bean: ChannelBean,
        position: Int
    ): Boolean {
        // The result of the when is returned directly; the Subscribe branch leaves the function
        // through its own return true.
        return when (clickElement) {
            SubscriptionTabKind.Item -> {
                LanvoTixParams.trackSearch(
                    LanvoTixParams.pairType("click"),
                    LanvoTixParams.pairKey(searchViewModel.getSearchWord.toString()),
                    LanvoTixParams.pairResType("channel"),
                    LanvoTixParams.pairTitle(bean.title),
                    LanvoTixParams.pairUrl(bean.url),
                    LanvoTixParams.pairElement("item")
                )
                false
            }
            SubscriptionTabKind.Subscribe -> {
                Logger.tag("SearchResultViewModel").info("channelEvent Subscribe")

                // The login check comes first, so a logged-out user is recorded as subs_unknown
                // whatever the value of haveSubscribed.
                fun pairElement() = when {
                    !IAccountComponent.isLogin() -> "subs_unknown"
                    bean.haveSubscribed -> "subscribed"
                    else -> "subscribe"
                }

                LanvoTixParams.trackSearch(
                    LanvoTixParams.pairType("click"),
                    LanvoTixParams.pairKey(searchViewModel.getSearchWord.toString()),
                    LanvoTixParams.pairResType("channel"),
                    LanvoTixParams.pairTitle(bean.title),
                    LanvoTixParams.pairUrl(bean.url),
                    LanvoTixParams.pairElement(pairElement())
                )
                // The click is logged before the login check, so it is recorded even if the flow
                // ends without a subscription change.
                verifyLoginFromViewModel(view.context) {
                    bundle { ILanvoTixTransmitManager.createBundle("search") }
                    result {
                        // subscribeChannel is called only when the result callback receives false.
                        if (!it) {
                            subscribeChannel(bean)
                        }
                    }
                }
                return true
            }
        }
    }

    private fun mixesEvent(
        view: View,
        bean: MixesBean,
        position: Int
    ): Boolean {
        // Logs a mixes click with the element fixed to "item", whatever part of the row was
        // tapped.
        LanvoTixParams.trackSearch(
            LanvoTixParams.pairType("click"),
            LanvoTixParams.pairKey(searchViewModel.getSearchWord.toString()),
            LanvoTixParams.pairResType("mixes"),
            LanvoTixParams.pairTitle(bean.title),
            LanvoTixParams.pairUrl(bean.url),
            LanvoTixParams.pairElement("item")
        )
        return false
    }

    // -------------- click end --------------
}
