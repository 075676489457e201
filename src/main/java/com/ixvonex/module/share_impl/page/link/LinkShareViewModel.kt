/*
 * Drives a share sheet for one link: it finds the apps that can receive the link, settles which
 * link to share, and routes a tapped target to a matching launcher. loadItems runs link resolution
 * and target lookup at the same time and returns only after both finish, so shareLink is settled
 * when the list is shown. shareTitle, shareLink and shareToFun must be set before shareActions is
 * first read or a share is dispatched. Events from ShareEventBus either dispatch a platform share
 * or publish a URL and package pair to shareResultState.
 */
package com.ixvonex.module.share_impl.page.link

import app.paging.ListAdapter
import android.view.View
import app.dorvotra.PlatformShareTracker
import app.share7.FacebookShareHandler
import app.share7.IntentShareHandler
import app.share7.OriginLinkShareType
import app.share7.SendIntentShareSource
import app.share7.ShareChannel
import com.ixvonex.base_impl.mvvm.PageViewModel
import page.PageState.PageStateFactory
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.share_impl.intercept.ISolteLixManager
import app.share8.ShareContentConfig
import app.share8.ShareSequenceConfig
import app.share.config.ShareDimens
import app.share10.ShareEventBus
import app.share.filter.DefaultShareTargetFilter
import app.share.filter.ShareTargetFilter
import app.intent3.IntentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.labeled.LabeledItem
import app.launcher.LaunchItem
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import app.link.Link
import app.order.PackageOrder
import app.paging.ListItem
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import app.paging.PagedViewModel
import platform.launch.PlatformLauncher
import app.sharelink.addLanvoTixParam
import app.sharelink.ShareLinkHelper
import app.share6.ShareResultHandler
import app.share6.ShareService
import app.share.target.ShareTarget

class LinkShareViewModel :
    PageViewModel(),
    PagedViewModel<LaunchItem>,
    ShareResultHandler {

    override var adapter: ListAdapter? = null

    override val items = ObservableField<List<ListItem>>()

    override val appendedItems = ObservableField<List<ListItem>>()

    override val loadingMore = ObservableField(false)

    override val reloading = ObservableField(false)

    override val loaded = ObservableField(false)

    override val isVisible = ObservableField<Boolean>()

    override val isLoading = ObservableField<Boolean>()

    override val isRefreshing = ObservableField<Boolean>()

    val observeDismiss = ObservableField(false)

    override fun observeDismiss() = observeDismiss

    val observeCancel = ObservableField(false)

    override fun observeCancel() = observeCancel

    override var nextPage: String = ""

    override val error: ObservableField<Boolean> = ObservableField()

    override var pagingHelper: BaseLoadMoreView? = null

    override val selectedIndex = PageStateFactory.createDefaultCounter(this)
    override val itemCount = PageStateFactory.createDefaultCounter(this)
    override val pageNumber = PageStateFactory.createDefaultCounter(this)
    override val retryCount = PageStateFactory.createDefaultCounter(this)

    val columnCountState = ObservableField(ShareDimens.columnCount)

    val paddingState = ObservableField(ShareDimens.padding)

    val spacingState = ObservableField(ShareDimens.spacing)

    /**
     * Holds the last app target from the event bus as (url, package), and starts as a pair of
     * empty strings.
     */
    val shareResultState = ObservableField(Pair("", ""))

    val shareRepository = ShareService()

    var lanvoTixTransmit: ILanvoTixTransmit? = null

    lateinit var shareTitle: String

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException, and
     * resolveShareLink may overwrite it with a shortened link.
     */
    lateinit var shareLink: String

    /**
     * Performs the actual share with the chosen launcher and the tapped item, and is called only
     * from dispatchShare.
     */
    lateinit var shareToFun: (PlatformLauncher, LabeledItem) -> Unit

    val intentProvider: IntentProvider by lazy { SendIntentShareSource() }
    val defaultPlatform: Link by lazy { OriginLinkShareType() }
    /**
     * Built once on first access, using the title and link current at that moment. The order
     * matters because dispatchShare picks the first launcher that accepts a target.
     */
    val shareActions: List<PlatformLauncher> by lazy {
        val config = ShareContentConfig()
        listOf(
            ShareChannel(shareTitle, shareLink, intentProvider, defaultPlatform, config),
            FacebookShareHandler(
                shareTitle,
                shareLink,
                intentProvider,
                defaultPlatform,
                config
            ),
            IntentShareHandler(shareTitle, shareLink, intentProvider, defaultPlatform, config)
        )
    }
    /**
     * Sorts targets by the link sequence from ShareSequenceConfig.
     */
    val shareFilter: PackageOrder by lazy { PackageOrder(ShareSequenceConfig().linkSequence) }
    val interceptor: ShareTargetFilter by lazy { DefaultShareTargetFilter() }

    init {
        // Collected in viewModelScope, so collection stops when the view model is cleared.
        ShareEventBus
            .eventFlow
            .onEach {
                when (it) {
                    is ShareTarget.PlatformTarget -> dispatchShare(it.platform)
                    is ShareTarget.AppTarget -> shareResultState.set(it.url to it.pkg)
                }
            }
            .launchIn(viewModelScope)
    }

    // Shortens the tracked link when enabled and records which link type is shared
    suspend fun resolveShareLink(): Job = GlobalScope.launch(Dispatchers.IO) {
        // The link is shortened only when a transmit object exists and the feature is enabled.
        // With no transmit object, nothing is recorded because addParam is skipped. With a
        // transmit object but the feature off, the link is unchanged, so "origin_link" is
        // recorded.
        var link = shareLink
        val transmit = lanvoTixTransmit
        if (transmit != null && ShareLinkHelper.isShareLinkEnabled()) {
            link = shareRepository.shortenLink(addLanvoTixParam(shareLink, transmit))
        }
        lanvoTixTransmit?.addParam(
            "share_link_type",
            if (link == shareLink) "origin_link" else "short_link"
        )
        shareLink = link
    }

    /**
     * Returns null when no send intent is created. Otherwise it returns the resolved targets that
     * the interceptor allows, sorted by priority.
     */
    suspend fun loadFilteredItems(): List<LaunchItem>? = withContext(Dispatchers.Default) {
        intentProvider.createIntent()?.let { intent ->
            shareRepository.resolveShareTargets(intent)
                .filter { interceptor.isShareTargetAllowed(it.packageName, it.className) }
                .let { shareFilter.sortByPriority(it) }
                .toMutableList()
        }
    }

    override suspend fun loadItems(): List<LaunchItem>? = withContext(Dispatchers.Default) {
        val resolveLink = async { resolveShareLink() }
        val loadTargets = async { loadFilteredItems() }
        // resolveShareLink returns its launched Job at once, so join is what waits for the IO work
        // to finish before the targets are returned.
        resolveLink.await().join()
        loadTargets.await()
    }

    /**
     * There is no paging: a single load returns every target.
     */
    override suspend fun requestMore(): List<LaunchItem>? = null

    override fun onItemClick(view: View, item: LaunchItem) {
        item?.run {
            // 被拦截直接返回
            if (ISolteLixManager.checkIntercept(shareLink, this)) return
            dispatchShare(this)
        }
    }

    /**
     * Signals cancel without recording any share result.
     */
    fun markActionDone() {
        observeCancel.post(true)
    }

    /**
     * Records the platform result only when a transmit object exists, then always posts cancel.
     */
    override fun onShareResult(pkg: String, result: Boolean) {
        lanvoTixTransmit?.let { PlatformShareTracker.platformResult(it, pkg, result) }
        observeCancel.post(true)
    }

    override fun onFirstCreate() {
        // refresh starts the first load, and the show event is tracked only when a transmit object
        // is present.
        refresh()
        lanvoTixTransmit?.let { PlatformShareTracker.show(it) }
    }

    /**
     * Launchers are tried in shareActions order. If none accepts the item's package and class,
     * nothing is shared and no click is tracked.
     */
    fun dispatchShare(item: LaunchItem) {
        shareActions
            .firstOrNull { it.isShareTargetAllowed(item.packageName, item.className) }
            ?.let { action ->
                action.platform.setLink(
                    lanvoTixTransmit?.getParam("share_link_type")?.second ?: defaultPlatform.getLink())
                shareToFun.invoke(action, item)
                lanvoTixTransmit?.let { PlatformShareTracker.platformClick(it, item.packageName) }
            }
    }
}
