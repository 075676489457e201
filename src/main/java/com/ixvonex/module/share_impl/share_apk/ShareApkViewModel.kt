/*
 * Builds the list of apps an APK share can be sent to, and sends the share when one is clicked.
 * loadItems runs two tasks together on a background dispatcher. checkInvite starts a job that
 * shortens the invite link and keeps running on its own. queryShareTargets resolves the apps for
 * the share intent, filters them and orders them by the parent's APK sequence. A click is matched
 * to one of the built-in launchers, handed to shareToFun and tracked, and most collaborators come
 * from the host through parentFragmentViewModelGet, which must be assigned before any of them is
 * first read.
 */
package com.ixvonex.module.share_impl.share_apk

import android.view.View
import com.ixvonex.base_impl.mvvm.PageViewModel
import page.PageState.PageStateFactory
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import app.dorvotra.PlatformTracker
import app.fission.contract.ShareHostContext
import app.labeled.LabeledItem
import app.launcher.LaunchItem
import app.link.Link
import app.order.PackageOrder
import app.paging.ListAdapter
import app.paging.ListItem
import app.paging.PagedViewModel
import app.share.adblock.AdblockShareSource
import app.share.adblock.ApkShareType
import app.share.adblock.ChatAppShareTo
import app.share.adblock.LineShareTo
import app.share.adblock.TelegramShareTo
import app.share.config.ShareStringResources
import app.share.dialog.ShareHostComponents
import app.share.dialog.ShareTargetResolver
import app.share.filter.DefaultShareTargetFilter
import app.share6.ShareService
import app.sharelink.buildShareLinkByType
import app.sharelink.ShareLinkHelper
import platform.launch.PlatformLauncher
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import lifecycle.ObservableField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShareApkViewModel : PageViewModel(), PagedViewModel<LaunchItem>, ShareHostComponents {

    /**
     * Resolved once, on first use. The !! throws if the supplier returns null, and reading this
     * before parentFragmentViewModelGet is assigned throws because that property is lateinit.
     */
    private val parentViewModelLazy = lazy { parentFragmentViewModelGet()!! }
    private val intentHolderLazy = lazy { AdblockShareSource(parentViewModel.shareUri) }
    /**
     * Built once, from the sequence the tracker returns at first use.
     */
    private val pageHelperLazy = lazy { PackageOrder(parentViewModel.shareTracker.getApkSequence()) }
    private val matcherLazy = lazy { DefaultShareTargetFilter() }
    private val trackerLazy = lazy {
        PlatformTracker(
            parentViewModel.transmit,
            "ixvonex_apk"
        )
    }
    /**
     * Because this is a getter, each read makes a new lazy. So every read of shareTargets builds
     * new launchers that capture whatever inviteState holds at that moment, including a shortened
     * link that checkInvite set later.
     */
    private val shareTargetsLazy get() = lazy {
        listOf<PlatformLauncher>(
            ChatAppShareTo(
                intentHolder,
                parentViewModel.shareListener,
                inviteState
            ),
            TelegramShareTo(
                intentHolder,
                parentViewModel.shareListener,
                inviteState
            ),
            LineShareTo(intentHolder, parentViewModel.shareListener, inviteState)
        )
    }

    val appFinder = ShareTargetResolver()

    private var fragmentHost: ListAdapter? = null

    /**
     * These are the backing fields for the paging state. The override getters below decide which
     * role each one plays, not its name.
     */
    private val keyViewModelRetryListState: ObservableField<Boolean> = ObservableField()
    private val keyViewModelBroadcastListFetchError: ObservableField<Boolean> = ObservableField()
    private val keyViewModelBroadcastListVisible: ObservableField<Boolean> = ObservableField()
    private val keyViewModelListEmpty: ObservableField<Boolean> = ObservableField(false)
    private val keyAdapterItemActionReport: ObservableField<Boolean> = ObservableField(false)
    private val keyViewModelBroadcastListFetching: ObservableField<List<ListItem>> = ObservableField()
    private val adapterClickReport: ObservableField<List<ListItem>> = ObservableField()
    private val keyViewModelBroadcastListWriteCompleted: ObservableField<Boolean> = ObservableField(false)
    private val keyAdapterSearchPromptIcon: ObservableField<Boolean> = ObservableField()

    /**
     * Starts as an ApkShareType with no argument and is replaced from the IO job in checkInvite
     * once a shortened link is obtained.
     */
    var inviteState: Link = ApkShareType()

    val parentViewModel: ShareHostContext
        get() = parentViewModelLazy.value
    val intentHolder: AdblockShareSource
        get() = intentHolderLazy.value
    val matcher: DefaultShareTargetFilter
        get() = matcherLazy.value
    val pageHelper: PackageOrder
        get() = pageHelperLazy.value
    override val tracker: PlatformTracker
        get() = trackerLazy.value
    val shareTargets: List<PlatformLauncher>
        get() = shareTargetsLazy.value

    override var adapter: ListAdapter?
        get() = fragmentHost
        set(value) { fragmentHost = value }

    override val items: ObservableField<List<ListItem>>
        get() = this.adapterClickReport

    override val appendedItems: ObservableField<List<ListItem>>
        get() = keyViewModelBroadcastListFetching

    override val isLoading: ObservableField<Boolean>
        get() = keyAdapterSearchPromptIcon

    override val loadingMore: ObservableField<Boolean>
        get() = keyAdapterItemActionReport

    override val reloading: ObservableField<Boolean>
        get() = keyViewModelBroadcastListFetchError

    override val isVisible: ObservableField<Boolean>
        get() = keyViewModelBroadcastListVisible

    override val error: ObservableField<Boolean>
        get() = keyViewModelRetryListState

    private val titleRes = ObservableField(ShareStringResources.titleRes)
    private val iconRes = ObservableField(ShareStringResources.iconRes)
    private val subtitleRes = ObservableField(ShareStringResources.summaryRes)

    override var pagingHelper: BaseLoadMoreView? = null
    override val dialogController: ShareHostContext
        get() = parentViewModel
    override val selectedIndex = PageStateFactory.createDefaultCounter(this)
    override val itemCount = PageStateFactory.createDefaultCounter(this)
    override val pageNumber = PageStateFactory.createDefaultCounter(this)
    override val retryCount = PageStateFactory.createDefaultCounter(this)

    override val nextPage: String = ""

    override val loaded: ObservableField<Boolean>
        get() = keyViewModelBroadcastListWriteCompleted

    override val isRefreshing: ObservableField<Boolean>
        get() = keyViewModelListEmpty

    override fun onFirstCreate() {
        refresh()
    }

    /**
     * Always null, so every target comes from loadItems in one pass.
     */
    override suspend fun requestMore(): List<LaunchItem>? = null

    override suspend fun loadItems(): List<LaunchItem>? = withContext(Dispatchers.Default) {
        // 并行查询：invite链接 + shareTargets
        val inviteDeferred = async { checkInvite() }
        val targetsDeferred = async { queryShareTargets() }

        // 等待两个任务返回，invite链接在后台继续更新
        inviteDeferred.await()
        // The block's result is this target list; the invite result is discarded.
        targetsDeferred.await()
    }

    suspend fun queryShareTargets(): List<LaunchItem>? = withContext(Dispatchers.Default) {
        // With no intent the whole result is null, not an empty list.
        val intent = intentHolder.createIntent() ?: return@withContext null
        // For example, if the resolver returns A, B and C and the filter rejects B, then only A
        // and C are passed on to be sorted by priority.
        val rawTargets = appFinder.resolveTargets(intent)
            .filter { raw ->
                matcher.isShareTargetAllowed(raw.packageName, raw.className)
            }
        pageHelper.sortByPriority(rawTargets).toMutableList()
    }

    override fun onItemClick(view: View, target: LaunchItem) {
        val raw = target ?: return
        // Picks the first launcher, checked in the order ChatApp, Telegram, Line, that accepts the
        // clicked package and class. If none accepts, nothing is shared and no click is tracked.
        shareTargets.find { item ->
            item.isShareTargetAllowed(raw.packageName, raw.className)
        }?.let { shareTarget ->
            shareToFun.invoke(shareTarget, raw)
            // Tracking happens only after shareToFun returns without throwing.
            tracker.platformClick(raw.packageName)
        }
    }

    // 在后台缩短邀请链接，不等待其完成
    suspend fun checkInvite(): Job = GlobalScope.launch(Dispatchers.IO) {
        // With share links disabled, inviteState keeps its current value.
        if (!ShareLinkHelper.isShareLinkEnabled()) return@launch
        // A missing invite code becomes an empty string before the link is built.
        val originalUrl = IFansComponents.inviteCode ?: ""
        val shareLink = buildShareLinkByType(originalUrl, "invite")
        // If building the link leaves the URL unchanged, no shortening request is made.
        if (originalUrl != shareLink) {
            ShareService().shortenLink(shareLink).let { shortenUrl ->
                if (shortenUrl != shareLink && shortenUrl.isNotEmpty()) {
                    inviteState = ApkShareType(shortenUrl)
                }
            }
        }
    }

    /**
     * Called by onItemClick with the matched launcher and the clicked item.
     */
    lateinit var shareToFun: (PlatformLauncher, LabeledItem) -> Unit
    /**
     * Supplies the host context. It must be set before anything reads parentViewModel, tracker,
     * intentHolder, pageHelper or shareTargets.
     */
    lateinit var parentFragmentViewModelGet: () -> ShareHostContext?

}
