/*
 * Keeps the video detail screen's state as one immutable ItemModels snapshot in a StateFlow, and
 * rebuilds it section by section when the current StreamInfo changes or an event flow fires.
 * createVideo sets the current stream, starts the comment and related-video loads, and builds the
 * title, button, description and channel sections. Collectors started in init then patch the
 * comment, title, channel and related sections as their sources emit. One-off requests for the
 * screen, such as a login prompt or a player switch, go out through pendingEvents, and item clicks
 * come back through the listener interfaces the class implements.
 */
package app.videodetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.util.option
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessComments
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.play_background_interface.IBackgroundPlayLanvoTixManager
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider
import com.ixvonex.module.share_interface.IShareLanvoTixManager
import com.ixvonex.module.share_interface.IShareConfProvider
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider

import click.ListItem
import click.PlaylistItemList

import free.tube.premium.cydetro.tuber.ptoapp.App
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import free.tube.premium.dzapk.R

import app.analytics.PlayerControlReporter
import app.refresh.RefreshManager
import app.related.CommentsLoader
import app.related.RelatedPresenter
import app.related.ScopeHolder
import app.related.ScopeHolder2
import app.related.SubscriptionToggler
import app.related.VideoActionsHandler
import app.video.detail.ChannelSectionItem
import app.video.detail.CommentInputItem
import app.video.detail.DescriptionItem
import app.video.detail.NextStreamTitleItem
import app.video.detail.PlaceholderItem
import app.video.detail.PlayOptionsItem
import app.video.detail.VideoDetailItem
import app.playlist.ui.PlaylistHeaderController
import app.subscription.event.ChannelEvent
import app.subscription.state.SubscriptionStateStore
import app.history2.PlayerInfoManager
import app.comment2.CommentEvent
import app.comment2.CommentManager
import app.proxy.VideoProxy
import app.function2.WordReplaceFunction
import event.EventWrapper
import logging.Logger
import analytics.events.EventReporter
import backgroundplay.BackgroundPlayHelper
import config.LocaleSettings
import media.retry.PlayerHolder
import playlist.video.StreamUtils
import playback.StreamInfo
import playback.StreamType
import playback.StreamInfoItem
import extractor.stream.VideoDetailWrapper
import tracking2.RelatedVideoTracker
import ad.scene.Scene
import ad.insert.insertAd

import lifecycle.ObservableField
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The class passes itself as listener to the title, play-option, channel and comment-input items
 * it builds and to the playlist header controller, so clicks on any of them land in the overrides
 * below.
 */
class VideoDetailViewModel :
    ViewModel(),
    VideoDetailItem.VideoDetailListener,
    PlayOptionsItem.PlayOptionsListener,
    ChannelSectionItem.ChannelListener,
    CommentInputItem.CommentInputListener,
    PlaylistHeaderController.PlaylistHeaderListener {

    /**
     * Every builder and event filter reads this stream at the moment it runs, and only createVideo
     * assigns it. Null means no video is shown, so click handlers and filters then do nothing.
     */
    private var currentStream: StreamInfo? = null
    /**
     * Holds the background-play availability from the previous buildButtonSection call, so
     * logButtonShow fires only when availability turns on, not on every rebuild.
     */
    private var isBackgroundPlayEnabled = false

    /**
     * Each source gets viewModelScope. commentsSource, streamSource and relatedSource are
     * collected in init, and subscribeSource is driven from onSubscribeClick.
     */
    private val commentsSource = CommentsLoader(viewModelScope)
    private val streamSource = VideoActionsHandler(viewModelScope)
    private val subscribeSource = SubscriptionToggler(viewModelScope)
    private val likeSource = ScopeHolder(viewModelScope)
    private val channelSource = ScopeHolder2(viewModelScope)
    private val relatedSource = RelatedPresenter(viewModelScope)

    /**
     * Each one-off request is wrapped in a new EventWrapper, and a later assignment replaces an
     * earlier value the screen has not yet read.
     */
    val pendingEvents = ObservableField<EventWrapper<Action2>>()

    /**
     * The snapshot starts with every section null and showDesc false, so the screen is empty until
     * createVideo runs.
     */
    private val _state = MutableStateFlow(ItemModels())
    val state: StateFlow<ItemModels> = _state

    /**
     * This is a LiveData view of the same StateFlow, for observers that use LiveData.
     */
    val liveState: LiveData<ItemModels> = state.asLiveData()

    val playlistHeaderController = PlaylistHeaderController(this)

    /**
     * A single list instance is reused as relatedVideoSection. The related collector adds, updates
     * and clears it in place, so new snapshots keep pointing at the same object.
     */
    private val adapter = PlaylistItemList(NextStreamTitleItem(false)).apply {
        setPlaceholder(PlaceholderItem())
    }

    init {
        // A null result removes the comment section. Otherwise the section is built from the first
        // element of the loaded pair.
        commentsSource.commentsFlow
            .onEach { result ->
                _state.value = state.value.copy(
                    commentSection = result?.let { buildCommentSection(it.value?.first) }
                )
            }.launchIn(viewModelScope)

        streamSource.updateFlow
            .onEach {
                // Like and dislike updates only touch a title section that already exists. It is
                // rebuilt from currentStream so the counts refresh, and the shown title text and
                // expanded flag are kept.
                val titleSection = state.value.titleSection ?: return@onEach
                _state.value = state.value.copy(
                    titleSection = buildTitleSection(
                        titleSection.title, currentStream,
                        titleSection.expanded
                    )
                )
            }
            .launchIn(viewModelScope)

        // Only events for the channel of the current video
        (ISubscriptionComponent.getSubscriptionEventFlow() ?: emptyFlow())
            .filter { it.channelId == StreamUtils.toWrapper(currentStream)?.channelId }
            .onEach { channelEvent ->
                if (channelEvent is ChannelEvent.SubscriptionChanged) {
                    // The new subscription flag is stored in PlayerInfoManager before the channel
                    // section is rebuilt, and the rebuild reads it back through
                    // SubscriptionStateStore.
                    currentStream?.let { streamInfo ->
                        PlayerInfoManager.getDefault().setSaved(streamInfo, channelEvent.isSubscribed)
                    }
                    _state.value = state.value.copy(
                        channelSection = currentStream?.let {
                            // If there is no current stream, the channel section becomes null.
                            buildChannelSection(it)
                        }
                    )
                }
            }.launchIn(viewModelScope)

        // Only events for the current video; reload comments when the shown section is affected
        CommentManager.eventFlow
            .filter { it.url == currentStream?.originalUrl }
            .onEach { commentEvent ->
                val streamInfo = currentStream ?: return@onEach
                // An added comment forces a reload only when the shown section holds a comment
                // item. A deleted comment forces one only when the shown section matches the
                // deleted id. Any other event type is ignored. The true result is turned into the
                // stream to reload, and false becomes null.
                val reloadStream = when (commentEvent) {
                    is CommentEvent.CommentAdded -> {
                        state.value.commentSection?.hasCommentItem == true
                    }
                    is CommentEvent.CommentDeleted -> {
                        state.value.commentSection?.matchesCommentId(commentEvent.id) == true
                    }
                    else -> false
                }.takeIf { it }?.let { streamInfo }
                reloadStream?.let {
                    // The loader is cleared before the current stream is loaded again.
                    commentsSource.clear()
                    commentsSource.load(it)
                }
            }.launchIn(viewModelScope)

        // On every related event the refresher row is removed first, so a stale one never stays in
        // the list. decorateItems can add it back when new items are built.
        relatedSource.events.onEach { event ->
            adapter.remove(relatedSource.refresher)
            if (event is RelatedPresenter.RelatedEvent.ItemsEvent) {
                // The counts reported here are the raw sizes of itemList, taken before
                // buildRelatedItems filters entries and inserts ads.
                if (event.isFirstPage) {
                    RelatedVideoTracker.reportShow(event.itemList.size)
                } else {
                    RelatedVideoTracker.reportAdded(event.itemList.size)
                }
                // A further page goes after the rows already shown; a first page replaces them.
                (if (event.isLoadMore) adapter::addAll else adapter::update)(
                    buildRelatedItems(
                        event.itemList,
                        event.isLoadMore
                    )
                )
            } else if (event is RelatedPresenter.RelatedEvent.ClearEvent) {
                // A ClearEvent empties the list. Any other non-items event only removes the
                // refresher.
                adapter.clear()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Nothing happens when there is no button section or both flags already match. For example,
     * with the section at (true, false), calling (true, false) returns early, while (false, true)
     * emits a copied section.
     */
    fun setPlaySelection(isPlayOnBackgroundSelected: Boolean, isPlayOnPopupSelected: Boolean) {
        val buttonSection = state.value.buttonSection ?: return
        if (buttonSection.isPlayOnBackgroundSelected == isPlayOnBackgroundSelected && buttonSection.isPlayOnPopupSelected == isPlayOnPopupSelected) return
        _state.value = _state.value.copy(
            buttonSection = buttonSection.copyWithSelection(
                isPlayOnBackgroundSelected,
                isPlayOnPopupSelected
            )
        )
    }

    /**
     * Only the decorated flag changes here. The title text stays as buildTitleSection last
     * formatted it, even though that method formats the title differently when background mode is
     * open.
     */
    fun updateBackgroundMode() {
        val isBackgroundModeOpen =
            IBackgroundPlayInfo.getInstance().isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST)
        val titleSection = state.value.titleSection ?: return
        if (titleSection.decorated != isBackgroundModeOpen) {
            _state.value = state.value.copy(
                titleSection = titleSection.copyWith(
                    decorated = isBackgroundModeOpen,
                )
            )
        }
    }

    /**
     * Every call emits a fresh scroll-to-top event, even when show is unchanged. The title's
     * expanded flag always mirrors showDesc, and toSectionList includes descSection only while
     * showDesc is true.
     */
    fun setDescriptionShown(show: Boolean) {
        val value = state.value
        _state.value = value.copy(
            pendingScrollToTop = EventWrapper(Unit),
            titleSection = value.titleSection?.copyWith(expanded = show),
            showDesc = show,
        )
    }

    /**
     * A true result means the user is logged out: a LoginRequired event carrying the given
     * transmit has been queued, and the caller must stop its action.
     */
    fun requireLogin(transmit: ILanvoTixTransmit): Boolean {
        if (!IAccountComponent.isLogin()) {
            pendingEvents.value = EventWrapper(Action2.LoginRequired(transmit))
            return true
        }
        return false
    }

    /**
     * The info parameter is "live" only for LIVE_STREAM. AUDIO_LIVE_STREAM and a null type are
     * both reported as "video".
     */
    fun createVideoTransmit(streamType: StreamType?): ILanvoTixTransmit =
        ILanvoTixTransmitManager.createTransmit("video_detail").apply {
            val value = if (streamType == StreamType.LIVE_STREAM) "live" else "video"
            addParam("info", value)
        }

    /**
     * The playlist request reaches the screen as a CommentsClick action.
     */
    override fun onRequestPlaylist() {
        pendingEvents.value = EventWrapper(Action2.CommentsClick)
    }

    /**
     * The share callback reaches the screen as a ScrollToTop action.
     */
    override fun onShare() {
        pendingEvents.value = EventWrapper(Action2.ScrollToTop)
    }

    /**
     * The click is logged with is_add "1" or "0". Only the add-comment path needs login; opening
     * the input without adding goes straight through.
     */
    override fun onCommentClick(isAddComment: Boolean) {
        EventReporter.logAction(
            "comment",
            "type" to "click",
            "is_add" to if (isAddComment) "1" else "0"
        )
        val lanvoTixTransmit = ILanvoTixTransmitManager.createTransmit("video_detail").apply {
            from = "add_comment"
        }
        if (isAddComment) {
            if (requireLogin(lanvoTixTransmit)) return
        }
        pendingEvents.value = EventWrapper(Action2.ShowCommentInput(isAddComment))
    }

    /**
     * The login check comes first. With no current stream the click only logs. The result comes
     * back through streamSource.updateFlow, which rebuilds the title section in init.
     */
    override fun onLikeClick() {
        Logger.tag("VideoDetailViewModel").log("onVideo Like Click")
        val lanvoTixTransmit = ILanvoTixTransmitManager.createTransmit("detail_like")
        if (requireLogin(lanvoTixTransmit)) return
        currentStream?.let { streamInfo ->
            streamSource.sendLike(streamInfo, lanvoTixTransmit)
        }
    }

    /**
     * This mirrors onLikeClick with its own transmit name and a dislike request.
     */
    override fun onDislikeClick() {
        Logger.tag("VideoDetailViewModel").log("onVideo Dislike Click")
        val lanvoTixTransmit = ILanvoTixTransmitManager.createTransmit("detail_dislike")
        if (requireLogin(lanvoTixTransmit)) return
        currentStream?.let { streamInfo ->
            streamSource.sendDislike(streamInfo, lanvoTixTransmit)
        }
    }

    /**
     * After the login check, toggling for the current stream is handed to subscribeSource along
     * with the transmit.
     */
    override fun onSubscribeClick() {
        Logger.tag("VideoDetailViewModel").log("onChannel Subscribe Click")
        val lanvoTixTransmit = ILanvoTixTransmitManager.createTransmit("detail_subscribe")
        if (requireLogin(lanvoTixTransmit)) return
        currentStream?.let { streamInfo ->
            subscribeSource.toggleSubscription(streamInfo, lanvoTixTransmit)
        }
    }

    /**
     * The player-type icon is reported together with the current player state before the audio
     * request goes out.
     */
    override fun onPlayOnBackground() {
        PlayerControlReporter.reportPlayerTypeIcon(
            MainPlayer.PlayerType.AUDIO,
            PlayerHolder.currentState(),
            Scene.VideoDetail
        )
        pendingEvents.setValue(EventWrapper(Action2.PlayAudio))
    }

    /**
     * The popup icon is reported with the current player state before the popup request goes out.
     */
    override fun onPlayOnPopup() {
        PlayerControlReporter.reportPlayerTypeIcon(
            MainPlayer.PlayerType.POPUP,
            PlayerHolder.currentState(),
            Scene.VideoDetail
        )
        pendingEvents.setValue(EventWrapper(Action2.PlayPopup))
    }

    /**
     * A normal tap sends dialog mode true, and a long press (below) sends false.
     */
    override fun onDownload() {
        pendingEvents.value = EventWrapper(Action2.SetDialogMode(true))
    }

    override fun onDownloadLongClick() {
        pendingEvents.value = EventWrapper(Action2.SetDialogMode(false))
    }

    /**
     * Login is checked with a "playlist" transmit before PlaylistClick is emitted.
     */
    override fun onToggleBackground() {
        if (requireLogin(ILanvoTixTransmitManager.createTransmit("playlist"))) return
        pendingEvents.value = EventWrapper(Action2.PlaylistClick)
    }

    override fun onChannelClick() {
        pendingEvents.value = EventWrapper(Action2.CloseDialog)
    }

    /**
     * Ignored while a comment section exists, and detach events are ignored while the description
     * is attached. It emits true only when the detached item's hashCode matches the channel
     * section. With a channel hashCode of 42, (42, false) gives true, while (42, true) and (7,
     * false) give false.
     */
    override fun setAttached(
        itemHashCode: Int,
        isAttached: Boolean
    ) {
        if (state.value.commentSection != null) return
        if (!isAttached && state.value.descSection?.attached == true) return
        pendingEvents.value = EventWrapper(Action2.AttachState(
            state.value.channelSection
                ?.takeIf { it.hashCode() == itemHashCode }
                ?.takeIf { !isAttached }
                ?.let { true } ?: false))
    }

    /**
     * Same rule as setAttached, but matched against the comment section and without the
     * comment-section guard.
     */
    override fun onItemAttachStateChanged(
        itemHashCode: Int,
        isAttached: Boolean
    ) {
        if (!isAttached && state.value.descSection?.attached == true) return
        pendingEvents.value = EventWrapper(Action2.AttachState(
            state.value.commentSection
                ?.takeIf { it.hashCode() == itemHashCode }
                ?.takeIf { !isAttached }
                ?.let { true } ?: false))
    }

    /**
     * Each click flips the current description visibility.
     */
    override fun onItemClick() {
        setDescriptionShown(!state.value.showDesc)
    }

    /**
     * A null section is left out of the list. pendingScrollToTop is a one-off event carried inside
     * the snapshot.
     */
    data class ItemModels(
        val pendingScrollToTop: EventWrapper<Unit>? = null,
        val titleSection: VideoDetailItem? = null,
        val buttonSection: PlayOptionsItem? = null,
        val showDesc: Boolean = false,
        val descSection: DescriptionItem? = null,
        val channelSection: ChannelSectionItem? = null,
        val commentSection: CommentInputItem? = null,
        val relatedVideoSection: PlaylistItemList? = null,
    ) {
        /**
         * The order is fixed: title, buttons, description (only when showDesc is true), channel,
         * comments, related. For example, with showDesc false and no comments, the list holds
         * title, buttons, channel and related.
         */
        fun toSectionList(): PlaylistItemList =
            PlaylistItemList(
                listOfNotNull<ListItem>(
                    titleSection,
                    buttonSection,
                    if (showDesc) descSection else null,
                    channelSection,
                    commentSection,
                    relatedVideoSection
                )
            )
    }

    /**
     * Subclasses carrying a payload are classes, so each emission is a new instance. The others
     * are singletons.
     */
    sealed class Action2 {
        class ShowCommentInput(val autoShowInput: Boolean) : Action2()
        object CommentsClick : Action2()
        object PlaylistClick : Action2()
        object CloseDialog : Action2()
        object PlayAudio : Action2()
        object PlayPopup : Action2()
        object ScrollToTop : Action2()
        class SetDialogMode(val dialogMode: Boolean) : Action2()
        class AttachState(val isShow: Boolean) : Action2()
        class LoginRequired(val transmit: ILanvoTixTransmit) : Action2()
    }

    /**
     * With a stream, the current showDesc is kept and the comment and related loads start. With
     * null, both sources are cleared and the description collapses. commentSection is not set
     * here, since only the commentsSource collector writes it. The related list is attached only
     * when a stream exists, and pendingScrollToTop is carried over unchanged.
     */
    fun createVideo(
        name: String?,
        streamInfo: StreamInfo?
    ) {
        currentStream = streamInfo
        val descriptionShown = if (streamInfo != null) {
            val shown = state.value.showDesc
            commentsSource.load(streamInfo)
            relatedSource.showInfo(streamInfo)
            shown
        } else {
            commentsSource.clear()
            relatedSource.clear()
            false
        }
        val buttonSection = streamInfo?.let { buildButtonSection(it) }
        val descSection = streamInfo?.let { buildDescriptionSection(it) }
        val channelSection = streamInfo?.let { buildChannelSection(it) }
        _state.value = state.value.copy(
            titleSection = buildTitleSection(name, streamInfo, descriptionShown),
            buttonSection = buttonSection,
            showDesc = descriptionShown,
            descSection = descSection,
            channelSection = channelSection,
            relatedVideoSection = streamInfo?.run { adapter },
        )
    }

    /**
     * Items pass through relatedSource.applyRefresher, which decides whether the refresher row is
     * appended.
     */
    fun decorateItems(
        items: List<ListItem>,
    ): List<ListItem> {
        return relatedSource.applyRefresher(items)
    }

    /**
     * An empty channel URL gives false, and being logged out gives true. When logged in, the
     * result is true only if the SUBSCRIBE or UNSUBSCRIBE option has non-empty params. For
     * example, SUBSCRIBE params empty and UNSUBSCRIBE params ["x"] gives true.
     */
    fun shouldShowSubscribe(videoDetail: VideoDetailWrapper): Boolean {
        var showSubscribe = true
        when {
            videoDetail.channelUrl.isEmpty() -> {
                showSubscribe = false
                Logger.tag("VideoDetailViewModel").log("showSubscribe: false, channelUrl isEmpty")
            }
            !IAccountComponent.isLogin() -> {
                Logger.tag("VideoDetailViewModel").log("showSubscribe: true, isLogin: false")
            }
            else -> {
                val subscribeParamsNotEmpty =
                    videoDetail.option("SUBSCRIBE")?.params?.isNotEmpty() == true
                val unSubscribeParamsNotEmpty =
                    videoDetail.option("UNSUBSCRIBE")?.params?.isNotEmpty() == true
                showSubscribe = subscribeParamsNotEmpty || unSubscribeParamsNotEmpty
                Logger.tag("VideoDetailViewModel")
                    .log("showSubscribe: $showSubscribe, subscribeParamsNotEmpty: $subscribeParamsNotEmpty, " +
                            "unSubscribeParamsNotEmpty: $unSubscribeParamsNotEmpty")
            }
        }

        return showSubscribe
    }

    /**
     * Without a current stream nothing is built. Otherwise the kept items become big video items,
     * and ads are inserted using a uuid built from the stream id and the loadMore flag.
     */
    fun buildRelatedItems(
        info: List<RelatedPresenter.RelatedDataItem>,
        isLoadMore: Boolean
    ): List<ListItem> {
        val streamInfo = currentStream ?: return emptyList()
        val videoDetail = StreamUtils.toWrapper(streamInfo)
        // When a related item carries no video item, the entry at the same index of the detail's
        // video list is used instead, so the two lists are assumed aligned. Entries whose infoItem
        // is not a StreamInfoItem are dropped.
        return decorateItems(info.mapIndexedNotNull { index, relatedItem ->
            val infoItem = relatedItem.infoItem
            (relatedItem.videoItem ?: videoDetail?.videoItemList?.getOrNull(index))
                ?.takeIf { infoItem is StreamInfoItem }
        }.map {
            // Each kept item is wrapped in a VideoProxy and gets its own "related_videos"
            // transmit.
            IYtbItemProvider.createBigVideoItem(
                VideoProxy(it),
                ILanvoTixTransmitManager.createTransmit("related_videos"),
                RefreshManager.refresh()
            )
        }.insertAd(
            scene = Scene.VideoDetail,
            loadMore = isLoadMore,
            transmit = ILanvoTixTransmitManager.createTransmit("video_detail"),
            uuid = "aid@${streamInfo.id}"
        ))
    }

    /**
     * A null stream gives a plain item with the given title, no subtitle and no decoration.
     * Otherwise the subtitle uses the view count text, or the numeric count when that text is
     * empty and the count is positive, then " · " and the publish text. For example, viewCount ""
     * with viewCountLong 1200 and publishAt "2 days ago" gives "1200 · 2 days ago". With no views
     * at all it starts with " · ".
     */
    fun buildTitleSection(title: String?, streamInfo: StreamInfo?, expanded: Boolean): VideoDetailItem {
        val isBackgroundModeOpen =
            IBackgroundPlayInfo.getInstance().isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST)
        return if (streamInfo == null) {
            Logger.tag("VideoDetailViewModel").log("streamInfo == null, showLikeOrDislike: false")
            VideoDetailItem(
                title = title.orEmpty(),
                decorated = false,
                expanded = expanded,
                subtitle = null,
                listener = this,
            )
        } else {
            val showTitle = if (isBackgroundModeOpen) {
                IBackgroundPlayInfo.getInstance().backgrouResourceTitleFormat(streamInfo.name) ?: streamInfo.name
            } else {
                streamInfo.name
            }
            val videoDetail = StreamUtils.toWrapper(streamInfo)
            val publishInfo = StringBuilder().apply {
                append(videoDetail?.run {
                    if (viewCount.isNotEmpty()) { viewCount }
                    else if (viewCountLong > 0) viewCountLong.toString()
                    else null
                }.orEmpty())
                videoDetail?.publishAt?.takeIf { it.isNotEmpty() }?.let {
                    append(" \u00b7 ")
                    append(it)
                }
            }.toString()
            val ageRestricted = videoDetail?.isAgeOrLoginRestricted() ?: false
            val showLikeOrDislike = videoDetail != null
            // True when logged out or when the detail has rating options. The value is passed as
            // likeClickable.
            val showDownload = !IAccountComponent.isLogin()
                    || videoDetail?.hasRatingOptions() == true
            Logger.tag("VideoDetailViewModel").log("showLikeOrDislike: $showLikeOrDislike")
            VideoDetailItem(
                title = showTitle,
                decorated = isBackgroundModeOpen,
                expanded = expanded,
                subtitle = publishInfo,
                showWarning = ageRestricted,
                showLikeOrDislike = showLikeOrDislike,
                likeCount = videoDetail?.likeCount,
                dislikeCount = videoDetail?.dislikeCount,
                liked = videoDetail?.isLiked == true,
                disliked = videoDetail?.isDisliked == true,
                likeClickable = showDownload,
                listener = this,
            )
        }
    }

    /**
     * A download option exists when either the video or the video-only stream list is non-empty,
     * and popup play also needs the popup config to be enabled. The showDownload field is filled
     * from showPlaylist: not live, and RefreshManager.refresh() true.
     */
    fun buildButtonSection(streamInfo: StreamInfo): PlayOptionsItem {
        val hasDownloadOption =
            streamInfo.videoStreams.isNotEmpty() || streamInfo.videoOnlyStreams.isNotEmpty()
        val isLive = streamInfo.streamType == StreamType.LIVE_STREAM ||
                streamInfo.streamType == StreamType.AUDIO_LIVE_STREAM
        val isBackgroundPlayableEnabled = BackgroundPlayHelper.isBackgroundPlayEnable2()
        if (isBackgroundPlayEnabled != isBackgroundPlayableEnabled) {
            if (isBackgroundPlayableEnabled) {
                IBackgroundPlayLanvoTixManager.getInstance().logButtonShow("video_play")
            }
            isBackgroundPlayEnabled = isBackgroundPlayableEnabled
        }
        // Both flags come from the current player type, so at most one of them is true.
        val isBackgroundPlaySelect = MainPlayer.PlayerType.AUDIO == PlayerHolder.currentPlayerType()
        val isPopUpPlaySelect = MainPlayer.PlayerType.POPUP == PlayerHolder.currentPlayerType()
        val backgroundPlayText = WordReplaceFunction().replaceWord(App.instance.getString(R.string.gp))
        val showPopup =
            hasDownloadOption && IPopupPlayConfProvider.isPopupPlayEnabled()
        val showPlaylist = !isLive && RefreshManager.refresh()
        val showShare = IShareConfProvider.getShareConf().isOpen()
        // The share button is logged as shown on every build while sharing is open.
        if (showShare) {
            IShareLanvoTixManager.shareButtonShow(createVideoTransmit(streamInfo.streamType))
        }
        return PlayOptionsItem(
            showPlayOnBackground = isBackgroundPlayableEnabled,
            playOnBackgroundText = backgroundPlayText,
            isPlayOnBackgroundSelected = isBackgroundPlaySelect,
            isPlayOnPopupSelected = isPopUpPlaySelect,
            showPlayOnPopup = showPopup,
            showDownload = showPlaylist,
            showShare = showShare,
            listener = this,
        )
    }

    /**
     * Returns null when the channel name is null or empty. The resolved subscription flag is
     * written back into the wrapper's isSubscribed as a side effect.
     */
    fun buildChannelSection(streamInfo: StreamInfo): ChannelSectionItem? =
        streamInfo.channelName.takeUnless { it.isNullOrEmpty() }
            ?.let {
                val videoDetail = StreamUtils.toWrapper(streamInfo)
                ChannelSectionItem(
                    channelTitle = it,
                    subscribers = videoDetail?.subscriberCount?.takeUnless { it.isNullOrEmpty() },
                    ownerAvatar = streamInfo.uploaderAvatarUrl.takeUnless { it.isNullOrEmpty() },
                    isSubscribed =
                    SubscriptionStateStore
                        .isSubscribed(
                            streamInfo.channelId,
                            videoDetail?.isSubscribed == true
                        )
                        .also { subscribed -> videoDetail?.isSubscribed = subscribed },
                    showSubscribe = videoDetail != null && shouldShowSubscribe(videoDetail),
                    listener = this,
                )
        }

    /**
     * Returns null when the description has no text, so the description row is omitted.
     */
    fun buildDescriptionSection(streamInfo: StreamInfo): DescriptionItem? =
        DescriptionItem(streamInfo.description).takeIf { it.hasDescriptionText() }

    /**
     * The first comment in the list is passed as commentItem. With null comments the count, item
     * and hint are null and adding is off. The result is null unless the item reports
     * shouldShowHint.
     */
    fun buildCommentSection(comments: IBusinessComments?): CommentInputItem? {
        Logger.tag("VideoDetail").log("comments.site: ${comments?.commentList?.size}")
        val commentCount = comments?.commentCount
        val userAvatar = comments?.commentList?.firstOrNull()
        val isTwoColumn = LocaleSettings.flagV0.value
        val inputHint = StreamUtils.toWrapper(currentStream)?.commentsText
        val hasAddParams = comments?.addParams?.isNotEmpty() == true
        val commentInput = CommentInputItem(
            commentCount = commentCount,
            commentItem = userAvatar,
            restrictedMode = isTwoColumn,
            hintText = inputHint,
            canAddComment = hasAddParams,
            listener = this
        )
        return commentInput.takeIf { it.shouldShowHint() }
    }
}
