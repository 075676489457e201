/*
 * Holds the state of one short-video card: the loaded detail, the like, dislike and subscribe
 * flags and the counts as StateFlows, plus ObservableField view states. The init block collects
 * subscription and comment events, filtered to this card, and updates the subscribed flag and the
 * comment count. refresh and ensureDetailLoaded lead to requestShortsDetail, which fills every
 * flow from the response. The like, dislike and subscribe actions call the server and change local
 * state only on a successful response. videoInfo must be assigned before any call reaches
 * ensureDetailLoaded.
 */
package free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts

import android.view.View
import app.comment2.CommentEvent
import app.comment2.CommentManager
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentSortType
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsDetailData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsInfo
import com.ixvonex.module.share_interface.IShareManager
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import free.tube.premium.dzapk.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.emptyFlow
import logging.Logger
import page.RetryListener
import app.subscription.event.ChannelEvent

class VideoCardViewModel() : PageViewModel(), RetryListener {
    /**
     * Stays null until requestShortsDetail succeeds; the event filters compare against it, and
     * shareVideo and toggleSubscribe do nothing while it is null.
     */
    val shortsDetail = MutableStateFlow<ShortsDetailData?>(null)
    val liked = MutableStateFlow(false)
    val disliked = MutableStateFlow(false)
    val subscribed = MutableStateFlow(false)
    /**
     * The counts are kept as the strings the detail delivers; increments and decrements parse them
     * with toIntOrNull and skip the update when the text is not a plain integer, so "1.2K" stays
     * unchanged.
     */
    val likeCount = MutableStateFlow("")
    val commentCount = MutableStateFlow("")
    val commentSortTypes =
        MutableStateFlow<List<IBusinessCommentSortType>>(emptyList())
    /**
     * With no replay, one extra buffer slot and DROP_OLDEST, tryEmit never suspends and always
     * succeeds. Collectors that subscribe later miss earlier signals, and a slow collector sees
     * only the latest one.
     */
    val refreshEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val loadingState: ObservableField<Boolean> = ObservableField(false)
    val errorState: ObservableField<Boolean> = ObservableField(false)
    val emptyState: ObservableField<Boolean> = ObservableField(false)
    val refreshState: ObservableField<Boolean> = ObservableField(false)
    /**
     * These initial values are string resource ids, not counts or indexes.
     */
    val selectedIndexState: ObservableField<Int> = ObservableField(R.string.h0)
    val itemCountState: ObservableField<Int> = ObservableField(R.string.a8e)
    val placeholderState: ObservableField<Int> = ObservableField(R.string.l2)
    /**
     * Must be assigned before ensureDetailLoaded, refresh or onRetry runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoInfo: ShortsInfo

    init {
        // A null flow from the component falls back to emptyFlow, so launchIn still works and the
        // collection ends at once.
        val subscriptionEventFlow = ISubscriptionComponent.getSubscriptionEventFlow() ?: emptyFlow()
        // Only events for this card's channel are handled
        SubscriptionEventFlow(subscriptionEventFlow, this)
            .onEach {
                // The wrapper has already matched the channel; only the SubscriptionChanged kind
                // carries the flag that is copied here.
                if (it !is ChannelEvent.SubscriptionChanged) {
                    return@onEach
                }
                subscribed.value = it.isSubscribed
            }
            .launchIn(viewModelScope)
        val eventFlow = CommentManager.eventFlow
        // Only comment events for this card's video are handled
        VideoUrlFilterFlow(eventFlow, this)
            .onEach {
                // CommentAdded raises the count by one, CommentDeleted lowers it by one, and
                // every other event is ignored.
                if (it !is CommentEvent.CommentAdded) {
                    if (it !is CommentEvent.CommentDeleted) {
                        return@onEach
                    }
                    // An empty count counts as "0"; for example "5" becomes "4".
                    val uploadCount = commentCount.value.ifEmpty { "0" }.toIntOrNull()
                    if (uploadCount != null) {
                        commentCount.value = (uploadCount - 1).toString()
                    }
                    return@onEach
                }
                // For example "" becomes "1" and "9" becomes "10".
                val uploadCount = commentCount.value.ifEmpty { "0" }.toIntOrNull()
                if (uploadCount != null) {
                    commentCount.value = (uploadCount + 1).toString()
                }
            }
            .launchIn(viewModelScope)
    }

    fun refresh() {
        // Starts a detail request only if no detail has arrived yet, then signals refresh at once
        // without waiting for that request.
        ensureDetailLoaded()
        refreshEvents.tryEmit(true)
    }

    fun getSelectedIndex(): ObservableField<Int> {
        return selectedIndexState
    }

    fun getItemCount(): ObservableField<Int> {
        return itemCountState
    }

    override fun onRetry(view: View) {
        refresh()
    }

    fun getError(): ObservableField<Boolean> {
        return errorState
    }

    override fun onCleared() {
        super.onCleared()
        Logger.tag("shorts").log("VideoCardViewModel:${this} cleared")
    }

    fun ensureDetailLoaded() {
        if (shortsDetail.value == null) {
            // The check looks only at whether a detail is present; the request uses the params of
            // videoInfo.
            requestShortsDetail(videoInfo.params)
        }
    }

    fun dislikeVideo(videoParam: String) {
        // The action toggles. If the video is not disliked, a successful dislike request also
        // clears the like. If it is already disliked, the indifferent request clears the dislike
        // on success. A failed response leaves all state unchanged.
        viewModelScope.launch {
            if (!disliked.value) {
                val response = IYtbDataService.shorts.requestDislikeVideo(videoParam)
                if (response.isSuccess) {
                    disliked.value = true
                    val oldLiked = liked.value
                    liked.value = false
                    // Only a like that was actually removed lowers the count; for example "10"
                    // becomes "9".
                    if (oldLiked) {
                        val countBef = likeCount.value.toIntOrNull()
                        if (countBef != null) {
                            likeCount.value = (countBef - 1).toString()
                        }
                    }
                }
                return@launch
            }
            val response = IYtbDataService.shorts.requestIndifferentVideo(videoParam)
            if (response.isSuccess) {
                disliked.value = false
            }
        }
    }

    fun likeVideo(videoParam: String) {
        viewModelScope.launch {
            // A successful like also clears the dislike and raises the count, so "10" becomes
            // "11"; no dislike count is kept.
            if (!liked.value) {
                val response = IYtbDataService.shorts.requestLikeVideo(videoParam)
                if (response.isSuccess) {
                    liked.value = true
                    disliked.value = false
                    val oldLike = likeCount.value.toIntOrNull()
                    if (oldLike != null) {
                        likeCount.value = (oldLike + 1).toString()
                    }
                }
                return@launch
            }
            // The video is already liked, so the indifferent request undoes the like and lowers
            // the count on success.
            val response = IYtbDataService.shorts.requestIndifferentVideo(videoParam)
            if (response.isSuccess) {
                liked.value = false
                val oldLike = likeCount.value.toIntOrNull()
                if (oldLike != null) {
                    likeCount.value = (oldLike - 1).toString()
                }
            }
        }
    }

    fun shareVideo() {
        // Does nothing before the detail has loaded.
        val detailData = shortsDetail.value ?: return
        val transmit = ILanvoTixTransmitManager.createTransmit("shorts").apply {
            addParam("info", "live")
        }
        IShareManager.shareLink(detailData.content.title, detailData.content.url, transmit)
    }

    fun requestShortsDetail(shortParam: String) {
        viewModelScope.launch {
            val result = IYtbDataService.shorts.requestShortsDetail(shortParam)
            Logger.tag("shorts").log("requestShortsDetail: $result")
            // A null result or any status other than 200 returns quietly and leaves all state as
            // it was.
            if (result == null || result.statusCode != 200) {
                return@launch
            }
            // The unchecked cast lets null through to the check below, but a non-null value of
            // another type throws ClassCastException.
            val detailData = result.realData as ShortsDetailData?
            if (detailData == null) {
                return@launch
            }
            // shortsDetail is set first, so the channel and url filters start matching this video.
            // The flags and counts then take the server values, replacing any local adjustments.
            shortsDetail.value = detailData
            liked.value = detailData.content.isLiked
            disliked.value = detailData.content.isDisliked
            subscribed.value = detailData.content.isSubscribed
            likeCount.value = detailData.content.shortLikeCount
            commentCount.value = detailData.content.commentsCount
            // Missing params give an empty list of sort types.
            commentSortTypes.value = detailData.params?.commentSort ?: emptyList()
        }
    }

    fun toggleSubscribe() {
        viewModelScope.launch {
            val detailData = shortsDetail.value ?: return@launch
            val channelId = detailData.content.channelId
            // The current flag picks the action: "UNSUBSCRIBE" when subscribed, otherwise
            // "SUBSCRIBE". If no action matches, or the chosen action has no params, the method
            // returns quietly.
            val isSubscribed = subscribed.value
            val targetAction = detailData.content.run {
                actions.firstOrNull {
                    it.type == if (isSubscribed) {
                        "UNSUBSCRIBE"
                    } else {
                        "SUBSCRIBE"
                    }
                } ?: return@launch
            }
            val targetParams = targetAction.params ?: return@launch
            val transmit = ILanvoTixTransmitManager.createTransmit(
                "shorts",
                "shorts"
            )
            // This method never writes subscribed; the flag changes only through the
            // SubscriptionChanged handler in init or a detail reload.
            ISubscriptionComponent.toggleSubscribeChannel(
                channelId,
                isSubscribed,
                targetParams,
                transmit,
                "shorts"
            )
        }
    }
}
