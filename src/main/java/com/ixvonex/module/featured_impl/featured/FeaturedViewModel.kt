/*
 * Backs a featured video feed page whose tab title, request params and position come from the page
 * bundle. A pager calls request for the first load and for refreshes, and it calls requestMore for
 * later pages. Both methods pick a repository call by whether initPage is empty, map each business
 * item to a large mixes or video list item, insert ads and report timing to the tracker. onCreate
 * starts the first refresh and reloads again whenever the login cookie changes. The More button on
 * a video item leads to the not-interested flow, whose results reach the UI through
 * notInterestedResult.
 */
package com.ixvonex.module.featured_impl.featured

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import ad.insert.insertAd
import app.proxy.MixesProxy
import app.proxy.VideoProxy as VideoBean
import livedata.LiveDataBinder
import click.ListItem
import app.featured.FeaturedRepository
import app.featured.FeaturedTracker
import lifecycle.ObservableField
import lifecycle.SingleLiveEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.tabtype.NavigationItemKind
import logging.Logger
import login.verifyLoginFromViewModel
import peldelin.tryInsertDalneLio
import app.paging2.PageDataResponse
import app.paging2.PagerImpl
import app.refresh.RefreshManager
import ad.scene.Scene
import ad.scene.TabPointer
import featuredres.FeaturedStrings
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadAction
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadCache
import com.ixvonex.extractor.host.host_interface.ytb_data.LoadMore
import com.ixvonex.extractor.host.host_interface.ytb_data.Refresh
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListYtbDataWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.not_interested_interface.INotInterestedLanvoTix
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider

class FeaturedViewModel : PageViewModel() {

    /**
     * The bundle must be set before the first read, because the !! throws if the bundle or the key
     * is missing.
     */
    val tabTitle: String by lazy { (bundle.value as Bundle?)?.getString("title")!! }

    /**
     * An empty value selects the home feed with cache key "featured"; any other value selects the
     * paged init call with key "featured#" plus the tab title.
     */
    val initPage: String by lazy { (bundle.value as Bundle?)?.getString("params")!! }

    val position: Int by lazy { (bundle.value as Bundle?)?.getInt("position")!! }

    val transmit: ILanvoTixTransmit = ILanvoTixTransmitManager.createTransmit("featured", "featured")

    /**
     * The pager calls back into request and requestMore, and both store the next-page token in
     * pageData.url for the following requestMore.
     */
    val pageData = PagerImpl<ListItem>(viewModelScope, ::request, ::requestMore)

    /**
     * This is read once at construction and passed to every video item built by this instance.
     */
    val refreshed: Boolean = RefreshManager.refresh()

    /**
     * The value is (list position, video id), posted after a successful removal and also after a
     * successful undo.
     */
    val notInterestedResult = ObservableField<Pair<Int, String>>()

    /**
     * This is lazy because position itself reads the bundle lazily.
     */
    val tracker: FeaturedTracker by lazy { FeaturedTracker(position, initPage) }

    // Only the very first request may be served from the cache.
    private var firstLoad = true

    /**
     * Passed to insertAd on every page, so ads are tagged with this tab's position and title.
     */
    val tabPointer: TabPointer by lazy { TabPointer(0, "home", "home", position, tabTitle, tabTitle) }

    override fun onCreate() {
        pageData.refresh(true)
        LiveDataBinder.bind(monitor, IAccountComponent.createLoginCookieLiveData(viewModelScope), object : Observer<String> {
            override fun onChanged(value: String) {
                Logger.tag("account").debug("FeaturedViewModel: getLoginCookieLiveData onEach: $value")
                // The key must match the ones built in request, for example "featured#Music" for
                // tab "Music" with params set, or the cached feed is not removed before the
                // reload.
                IYtbDataService.featured.videoCache.del(if (initPage.isNotEmpty()) "featured#$tabTitle" else "featured")
                pageData.refresh(true)
            }
        })
    }

    /** Returns whether this is the first load and clears the flag. */
    fun consumeFirstLoad(): Boolean {
        // Only the first request call of this instance sees true, so only that call uses LoadCache
        // and every later refresh uses Refresh.
        val result = firstLoad
        firstLoad = false
        return result
    }

    /**
     * The timing starts before the repository call, so the reported duration includes network or
     * cache time and item mapping.
     */
    suspend fun request(first: Boolean): PageDataResponse<ListItem> {
        val start = SystemClock.elapsedRealtime()
        tracker.reportStart("first")
        val response = if (initPage.isNotEmpty()) {
            val action: LoadAction = if (consumeFirstLoad()) LoadCache("featured#$tabTitle") else Refresh("featured#$tabTitle")
            FeaturedRepository.requestGalraLiaInit(action, initPage)
        } else {
            val action: LoadAction = if (consumeFirstLoad()) LoadCache("featured") else Refresh("featured")
            FeaturedRepository.requestHomeData(action)
        }
        val statusCode = response.statusCode
        // A realData of any other type makes this cast throw a ClassCastException.
        val realData = response.realData as IBusinessListYtbDataWrap?
        val list = if (realData != null) {
            // The next-page token changes only when items arrive, so a response with a null list
            // keeps the old token and counts as a failure below.
            if (realData.itemList != null) {
                pageData.url = realData.nextPage
                Logger.tag("featured").info("request, itemSize: ${realData.itemList?.size}, hasMore: ${pageData.hasMore()}, nextPage: ${realData.nextPage}")
            }
            // One item of an unknown type throws and fails the whole page, not just that item.
            realData.itemList?.map { item ->
                when (item) {
                    is BusinessMixesItem -> IYtbItemProvider.createBigMixesItem(MixesProxy(item), transmit, null)
                    is BusinessVideoItem -> IYtbItemProvider.createBigVideoItem(VideoBean(item), transmit, refreshed, ::videoEvent)
                    else -> throw IllegalArgumentException("unknown item type")
                }
            }?.insertAd(Scene.Featured, false, transmit, tabPointer)
        } else {
            null
        }
        // An empty but non-null list counts as shown with size 0, not as a failure.
        if (list == null) {
            tracker.reportFail("first", SystemClock.elapsedRealtime() - start)
        } else {
            tracker.reportShow("first", SystemClock.elapsedRealtime() - start, list.size)
        }
        // The first flag is used only here, and the pager receives the list after
        // tryInsertDalneLio.
        return PageDataResponse(statusCode, list?.tryInsertDalneLio(first))
    }

    suspend fun requestMore(): PageDataResponse<ListItem> {
        Logger.tag("featured").info("requestMore")
        val start = SystemClock.elapsedRealtime()
        tracker.reportStart("more")
        val response = if (initPage.isNotEmpty()) {
            // This uses the token stored by the previous request or requestMore, so calls must
            // follow the pager's order.
            FeaturedRepository.requestGalraLiaNext(LoadMore("featured#$tabTitle"), pageData.url)
        } else {
            FeaturedRepository.loadNextPage(LoadMore("featured"), pageData.url)
        }
        val statusCode = response.statusCode
        val realData = response.realData as IBusinessListYtbDataWrap?
        val list = if (realData != null) {
            if (realData.itemList != null) {
                pageData.url = realData.nextPage
                Logger.tag("featured").info("requestMore, itemSize: ${realData.itemList?.size}, hasMore: ${pageData.hasMore()}, nextPage: ${realData.nextPage}")
            }
            realData.itemList?.map { item ->
                when (item) {
                    is BusinessMixesItem -> IYtbItemProvider.createBigMixesItem(MixesProxy(item), transmit, null)
                    is BusinessVideoItem -> IYtbItemProvider.createBigVideoItem(VideoBean(item), transmit, refreshed, ::videoEvent)
                    else -> throw IllegalArgumentException("unknown item type")
                }
            }?.insertAd(Scene.Featured, true, transmit, tabPointer)
        } else {
            null
        }
        if (list == null) {
            tracker.reportFail("more", SystemClock.elapsedRealtime() - start)
        } else {
            tracker.reportShow("more", SystemClock.elapsedRealtime() - start, list.size)
        }
        // Unlike request, this list is returned without tryInsertDalneLio.
        return PageDataResponse(statusCode, list)
    }

    private fun findActionItem(optionList: List<IBusinessActionItem>, type: String): IBusinessActionItem? {
        // Returns the first action whose type matches exactly, or null when the video offers none.
        return optionList.firstOrNull { type == it.type }
    }

    private fun notInterested(view: View, position: Int, video: VideoBean) {
        INotInterestedLanvoTix.log("remove")
        // Only a false login result goes on to the dislike. A video without a NOT_INTERESTED
        // action ends silently, with no toast.
        verifyLoginFromViewModel(view.context) {
            bundle { ILanvoTixTransmitManager.createBundle("not_interested") }
            result { result ->
                if (!result) {
                    val item = findActionItem(video.optionList, "NOT_INTERESTED")
                    if (item != null) {
                        FeaturedRepository.dislikeItem(item) { success ->
                            Logger.tag("featured").info("notInterested, video: ${video.url}, result: $success")
                            if (success) {
                                // The position passed in is the adapter position captured at click
                                // time, so the observer gets the row as it was then.
                                notInterestedResult.postValue(Pair(position, video.id))
                            } else {
                                toast(FeaturedStrings.REMOVE_FAILED, "", false)
                            }
                        }
                    }
                }
            }
        }
    }

    fun undoNotInterested(position: Int, video: VideoBean) {
        INotInterestedLanvoTix.log("undo")
        val item = findActionItem(video.optionList, "INTERESTED")
        if (item != null) {
            // The undo uses the INTERESTED action, and its success posts the same pair shape as a
            // removal.
            FeaturedRepository.cancelDislike(item) { result ->
                Logger.tag("featured").info("undoNotInterested, video: ${video.url}, result: $result")
                if (result) {
                    notInterestedResult.postValue(Pair(position, video.id))
                } else {
                    toast(FeaturedStrings.UNDO_FAILED, "", false)
                }
            }
        }
    }

    private fun videoEvent(element: NavigationItemKind, view: View, bean: VideoBean, position: Int, transmit: ILanvoTixTransmit): Boolean {
        // Only the More element is handled here and returns true; every other element returns
        // false.
        return when (element) {
            NavigationItemKind.More -> {
                // The lambda passed in runs the not-interested flow for this row's position and
                // video.
                IItemEvent.getItemEvent().clickVideoMore(view, bean, transmit) { notInterested(view, position, bean) }
                true
            }
            else -> false
        }
    }

    /**
     * Kept private so observers read it only through scrollStartEvent.
     */
    private val scrollStart = SingleLiveEvent<Unit>()

    /** Fires when the user starts dragging the list. */
    fun scrollStartEvent(): SingleLiveEvent<Unit> = scrollStart

    companion object
}
