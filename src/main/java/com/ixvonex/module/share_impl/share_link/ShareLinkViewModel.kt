package com.ixvonex.module.share_impl.share_link

import android.view.View
import app.dorvotra.PlatformTracker
import app.fission.contract.ShareHostContext
import app.labeled.LabeledItem
import app.launcher.LaunchItem
import app.link.Link
import app.link.OriginLink
import app.link.ShortLink
import app.order.PackageOrder
import app.paging.ListAdapter
import app.paging.ListItem
import app.paging.PagedViewModel
import app.share.config.ShareStringResources
import app.share.dialog.ShareHostComponents
import app.share.dialog.ShareTargetResolver
import app.share.filter.DefaultShareTargetFilter
import app.share6.ShareService
import app.share9.BannerShareSource
import app.share9.ClipboardFallbackShare
import app.share9.ClipboardTextShare
import app.share9.ExplicitPackageShare
import app.share9.LineShareHandler
import app.share9.TelegramShareTo
import app.share9.ZaloMessengerShareHandler
import app.sharelink.buildShareLinkByType
import app.sharelink.ShareLinkHelper
import com.ixvonex.base_impl.mvvm.PageViewModel
import page.PageState.PageStateFactory
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import lifecycle.ObservableField
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import platform.launch.PlatformLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShareLinkViewModel : PageViewModel(),
    PagedViewModel<LaunchItem>,
    ShareHostComponents {

    val intentParser = ShareTargetResolver()

    override val appendedItems: ObservableField<List<ListItem>> = ObservableField()

    override val items: ObservableField<List<ListItem>> = ObservableField()

    override val isLoading: ObservableField<Boolean> = ObservableField(false)

    override val reloading: ObservableField<Boolean> = ObservableField(false)

    override val loadingMore: ObservableField<Boolean> = ObservableField(false)

    override val isRefreshing: ObservableField<Boolean> = ObservableField(false)

    override val pagingHelper: BaseLoadMoreView? = null

    override var nextPage: String = ""

    lateinit var parentFragmentViewModelGet: () -> ShareHostContext?
    private val parentViewModel by lazy { parentFragmentViewModelGet()!! }
    override val dialogController: ShareHostContext get() = parentViewModel

    val intentSource by lazy { BannerShareSource(dialogController.shareUri) }
    var inviteLink: Link = OriginLink()
    /**
     * Built on first access, so dialogController and intentSource must be available by then. The
     * order matters because onItemClick takes the first launcher that matches.
     */
    val shareTargets: List<PlatformLauncher> by lazy {
        listOf(
            ExplicitPackageShare(intentSource, dialogController.shareListener, inviteLink),
            ClipboardFallbackShare(intentSource, dialogController.shareListener, inviteLink),
            ClipboardTextShare(intentSource, dialogController.shareListener, inviteLink),
            TelegramShareTo(intentSource, dialogController.shareListener, inviteLink),
            LineShareHandler(intentSource, dialogController.shareListener, inviteLink),
            ZaloMessengerShareHandler(intentSource, dialogController.shareListener, inviteLink),
        )
    }
    val linkBuilder by lazy {
        PackageOrder(dialogController.shareTracker.getLinkSequence())
    }

    val linkHelper by lazy { DefaultShareTargetFilter() }
    private val linkShareFactory by lazy { PlatformTracker(dialogController.transmit, "ixvonex_link") }
    override val tracker: PlatformTracker get() = linkShareFactory

    /**
     * Must be assigned before a matching item is clicked.
     */
    lateinit var shareToFun: (PlatformLauncher, LabeledItem) -> Unit


    override val loaded: ObservableField<Boolean> = ObservableField()
    override val error: ObservableField<Boolean> = ObservableField()
    override val isVisible: ObservableField<Boolean> = ObservableField()
    val empty: ObservableField<Boolean> = ObservableField()
    val title: ObservableField<Int> = ObservableField(ShareStringResources.titleRes)
    val summary: ObservableField<Int> = ObservableField(ShareStringResources.summaryRes)
    val icon: ObservableField<Int> = ObservableField(ShareStringResources.iconRes)
    override val selectedIndex = PageStateFactory.createDefaultCounter(this)
    override val itemCount = PageStateFactory.createDefaultCounter(this)
    override val pageNumber = PageStateFactory.createDefaultCounter(this)
    override val retryCount = PageStateFactory.createDefaultCounter(this)
    override var adapter: ListAdapter? = null

    override fun onFirstCreate() {
        refresh()
    }

    // Replaces the invite link with its shortened form once the short link service answers.
    suspend fun launchInviteTask(): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            if (!ShareLinkHelper.isShareLinkEnabled()) {
                return@launch
            }
            val linkValue = IFansComponents.getShareLink()
            val shareLink = buildShareLinkByType(linkValue, "invite")
            // An unchanged link has no invite form, so the short link service is not called.
            if (linkValue == shareLink) {
                return@launch
            }
            val shortShareLink = ShareService().shortenLink(shareLink)
            // A short link that is empty or equal to the long one leaves inviteLink unchanged.
            if (shortShareLink != shareLink && shortShareLink.isNotEmpty()) {
                inviteLink = ShortLink(shortShareLink)
            }
        }
    }

    suspend fun loadIntentLinks(): MutableList<LaunchItem>? {
        return withContext(Dispatchers.Default) {
            // Without an intent there is nothing to resolve, so no list is returned.
            val mIntent = intentSource.createIntent() ?: return@withContext null
            // Disallowed targets are dropped before sorting, so only allowed ones are ordered by
            // the tracker's package order.
            intentParser.resolveTargets(mIntent)
                .filter { linkHelper.isShareTargetAllowed(it.packageName, it.className) }
                .let { linkBuilder.sortByPriority(it).toMutableList() }
        }
    }


    override fun onItemClick(view: View, item: LaunchItem) {
        // A click with no item, or on an item that no launcher matches, does nothing.
        val listItem = item ?: return
        shareTargets.find { launchAction ->
            listItem.let {
                launchAction.isShareTargetAllowed(
                    it.packageName, it.className
                )
            }
        }?.let {
            // The launchers captured inviteLink when the list was first built, so the current
            // link, possibly shortened since, is handed over at click time.
            it.platform = inviteLink
            shareToFun(it, listItem)
            tracker.platformClick(listItem.packageName)
        }
    }

    override suspend fun loadItems(): List<LaunchItem>? = withContext(Dispatchers.Default) {
        val job1 = async { launchInviteTask() }
        val job2 = async { loadIntentLinks() }
        // This await only yields the Job that launchInviteTask started, so the list can be
        // returned while shortening is still running; clicks read inviteLink later, when it may
        // have changed.
        job1.await()
        return@withContext job2.await()
    }

    /**
     * Everything comes from one load, so there is never a further page.
     */
    override suspend fun requestMore(): List<LaunchItem>? = null

}
