/*
 * Backs the comment list of one video. It loads pages through CommentManager with a CommentService
 * picked per video type, wraps each comment in a CommentItemBinder, and patches the adapter from
 * the manager's event flow. Row and header clicks come back through the listener interfaces. Each
 * click is tracked, checked against login and channel state, and then turned into a one-shot UI
 * event, a toast, or a launched repository call. initialize must run before any load or action,
 * because the service and url are only set there.
 */
package free.tube.premium.cydetro.tuber.ptoapp.comment.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events.CommentEventTracker
import app.comment2.CommentEvent.CommentAdded
import app.comment2.CommentEvent.CommentChanged
import app.comment2.CommentEvent.CommentEdited
import app.comment2.CommentEvent.CommentDeleted
import app.comment2.CommentEvent.ReplyPosted
import app.comment2.CommentEvent.ReplyDeleted
import app.comment2.CommentManager
import app.comment2.CommentService
import app.comment2.DefaultCommentService
import app.comment2.RemoteCommentService
import app.state.CommandState
import app.state.asCommandState
import app.state.shouldRecordWarn
import comment.CommentHeaderModel
import comment.CommentHeaderModel.HeaderListener
import comment.CommentItemBinder
import comment.CommentItemBinder.CommentActionListener
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentSortType
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessComments
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.base.BaseCommentListViewModel
import comment.CommentContent
import app.comments.ui.CommentAdapter
import app.paging.ListItem
import lifecycle.ObservableField
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import event.EventWrapper
import logging.Logger

/**
 * Acts as its own row and header listener: it passes itself to CommentHeaderModel and to every
 * CommentItemBinder it builds, so every click lands in the overrides below.
 */
class CommentsViewModel : BaseCommentListViewModel<CommentItemBinder>(), HeaderListener,
    CommentActionListener {

    /**
     * Whether the comment is from shorts video.
     * */
    private var isShorts = false

    /**
     * url of the video whose comments are shown
     * */
    private var url: String? = null

    /**
     * Used only by the first-page fetch in loadItems; later pages use nextPage instead. changeSort
     * replaces it.
     */
    private var commentsParams: String? = null
    /**
     * When true, the first successful load posts HeaderAddEvent once and then clears the flag, so
     * later reloads don't reopen the input.
     */
    private var autoShowInput: Boolean? = null

    /**
     * Result of the last first-page load. hasChannel reads it, so until a load succeeds, like,
     * dislike, reply, edit and delete all take the channel-required branch.
     */
    var comments: IBusinessComments? = null
        private set

    @Suppress("UNCHECKED_CAST")
    private val commentAdapter = CommentAdapter(items as ObservableField<List<ListItem>?>)

    /**
     * Resolves to the CommentManager object. Its event flow and all fetch, like and delete calls
     * go through this one reference.
     */
    private val repository by lazy {
        CommentManager
    }

    /**
     * Assigned only in initialize. Any fetch or like that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commentService: CommentService

    /**
     * comment header model
     * */
    val commentCount = MutableLiveData<String>()
    /**
     * Refreshed from each first-page load, never from requestMore.
     */
    val sortTypes = MutableLiveData<List<IBusinessCommentSortType>>()

    /**
     * effects
     * */
    sealed class CommentEvent {
        class ReplyEvent(
            val videoUrl: String, val item: IBusinessCommentItem, val showInput: Boolean
        ) : CommentEvent()

        class AvatarClickEvent(val item: IBusinessCommentItem) : CommentEvent()

        class EditEvent(val item: IBusinessCommentItem, val content: CommentContent) : CommentEvent()

        // The item stays private, so the UI can only trigger the deletion through action, never
        // inspect it.
        class DeleteEvent(private val item: IBusinessCommentItem, val action: () -> Unit) : CommentEvent()

        object HeaderAddEvent : CommentEvent()
        object NotLoggedInEvent : CommentEvent()
    }

    /**
     * Each event is wrapped so an observer can consume it once and not replay it after
     * re-subscribing.
     */
    val events = MutableLiveData<EventWrapper<CommentEvent>>()

    /**
     * Kept mutable and private; observers only see the read-only view below.
     */
    private val scrollToTopSource = MutableLiveData<EventWrapper<Unit>>()
    val scrollToTopEvents: LiveData<EventWrapper<Unit>> = scrollToTopSource

    /**
     * Receives this view model as its HeaderListener, so header clicks arrive in onHeaderClick.
     */
    val commentInteractor = CommentHeaderModel(this)

    init {
        // only react to changes of the comments of this video
        repository.eventFlow.filter { it.url == url }.onEach {
            when (it) {
                is CommentAdded -> {
                    // A new top-level comment is not inserted here; the list is only scrolled to
                    // the top.
                    scrollToTopSource.postValue(EventWrapper(Unit))
                }

                is CommentChanged -> {
                    if (it.isComment) {
                        // Like changes on replies are ignored in this list.
                        commentAdapter.onLikeChanged(it)
                    }
                }

                is CommentEdited -> {
                    if (it.isComment) {
                        // Only top-level edits are swapped in, rebuilt as a non-reply binder.
                        commentAdapter.replaceItem(it.original ?: "", toCommentViewModel(it.item))
                    }
                }

                is CommentDeleted -> {
                    // Unlike the branches above, removal applies whether or not the id belongs to
                    // a reply.
                    commentAdapter.removeItem(it.id)
                }

                is ReplyPosted -> {
                    // onReplyAdded reports whether it changed the list, and only then does the
                    // list scroll to the top.
                    if (commentAdapter.onReplyAdded(it)) {
                        scrollToTopSource.postValue(EventWrapper(Unit))
                    }
                }

                is ReplyDeleted -> {
                    // The reply itself is not shown here, so only its parent's count drops by one.
                    commentAdapter.adjustReplyCount(it.parentId, -1)
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Initialization of the view model
     * */
    fun initialize(
        url: String,
        commentsParams: String?,
        autoShowInput: Boolean?,
        isShorts: Boolean
    ) {
        this.url = url
        this.commentsParams = commentsParams
        this.autoShowInput = autoShowInput
        this.isShorts = isShorts
        // Shorts use RemoteCommentService, and every other video uses DefaultCommentService. The
        // choice holds until the next initialize call.
        commentService = if (isShorts) {
            RemoteCommentService
        } else {
            DefaultCommentService
        }
    }

    /**
     * Reloads the comment list.
     * */
    fun reloadComments() {
        refresh()
    }

    /**
     * change sort
     * */
    fun changeSort(sortParams: String) {
        // The new params become the first-page request, so the reload fetches the list in the
        // chosen order.
        commentsParams = sortParams
        reloadComments()
    }

    /**
     * False both before the first load and when the result reports no channel.
     */
    fun hasChannel() = comments?.hasChannel == true

    /**
     * Loads the comments on first creation.
     * */
    override fun onFirstCreate() {
        reloadComments()
    }

    override fun onDislike(item: IBusinessCommentItem, isComment: Boolean) {
        // Tracked before any check, so attempts by logged-out users and users without a channel
        // are recorded too.
        CommentEventTracker.sendCommentEvent("dislike", isLoggedIn(), hasChannel())
        if (isLoggedIn()) {
            if (hasChannel()) {
                // With no url the click is dropped silently after tracking.
                val videoUrl = url ?: return
                viewModelScope.launch {
                    try {
                        repository.toggleDislike(
                            videoUrl, item, isComment, commentService
                        )
                        CommandState.success()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that viewModelScope can cancel the
                        // coroutine. Other errors are only logged, and only when shouldRecordWarn
                        // allows.
                        throw e
                    } catch (e: Throwable) {
                        if (e.shouldRecordWarn()) {
                            Logger.i(e)
                        }
                        e.asCommandState()
                    }
                }
            } else {
                toast(R.string.comment_channel_required)
            }
        } else {
            events.postValue(EventWrapper(CommentEvent.NotLoggedInEvent))
        }
    }

    override fun onLike(item: IBusinessCommentItem, isComment: Boolean) {
        CommentEventTracker.sendCommentEvent("like", isLoggedIn(), hasChannel())
        if (isLoggedIn()) {
            if (hasChannel()) {
                val videoUrl = url ?: return
                viewModelScope.launch {
                    try {
                        repository.toggleLike(
                            videoUrl, item, isComment, commentService
                        )
                        CommandState.success()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        if (e.shouldRecordWarn()) {
                            Logger.i(e)
                        }
                        e.asCommandState()
                    }
                }
            } else {
                toast(R.string.comment_channel_required)
            }
        } else {
            events.postValue(EventWrapper(CommentEvent.NotLoggedInEvent))
        }

    }

    /**
     * Opening replies needs neither login nor a channel; showInput false opens the thread without
     * the input.
     */
    override fun onRepliesClick(item: IBusinessCommentItem, clickReplies: Boolean) {
        CommentEventTracker.sendCommentEvent(
            if (clickReplies) "clickReplies" else "clickRow", isLoggedIn(), hasChannel()
        )
        val videoUrl = url ?: return
        events.postValue(EventWrapper(CommentEvent.ReplyEvent(videoUrl, item, false)))
    }

    override fun onReply(item: IBusinessCommentItem) {
        CommentEventTracker.sendCommentEvent("clickReplyIcon", isLoggedIn(), hasChannel())
        // A missing url ends the click before the login check, so no NotLoggedInEvent is posted in
        // that case.
        val videoUrl = url ?: return
        if (isLoggedIn()) {
            if (hasChannel()) {
                // showInput true asks the reply screen to open with the input ready.
                events.postValue(EventWrapper(CommentEvent.ReplyEvent(videoUrl, item, true)))
            } else {
                toast(R.string.comment_channel_required)
            }
        } else {
            events.postValue(EventWrapper(CommentEvent.NotLoggedInEvent))
            return
        }
    }

    /**
     * Tracked as "avatar" and forwarded as AvatarClickEvent without any login check.
     */
    override fun onPin(item: IBusinessCommentItem) {
        CommentEventTracker.sendCommentEvent("avatar", isLoggedIn(), hasChannel())
        events.postValue(EventWrapper(CommentEvent.AvatarClickEvent(item)))
    }

    override fun onEdit(item: IBusinessCommentItem, content: CommentContent) {
        // Clicks on other people's comments return before tracking.
        if (!item.isMyComment) return
        CommentEventTracker.sendCommentEvent("edit", isLoggedIn(), hasChannel())
        if (isLoggedIn()) {
            if (hasChannel()) {
                events.postValue(EventWrapper(CommentEvent.EditEvent(item, content)))
            } else {
                toast(R.string.comment_channel_required)
            }
        } else {
            // Logged-out users get no event here, unlike in onReply.
            return
        }
    }

    override fun onDelete(item: IBusinessCommentItem) {
        if (!item.isMyComment) return
        CommentEventTracker.sendCommentEvent("clickDeleteIcon", isLoggedIn(), hasChannel())
        if (isLoggedIn()) {
            if (hasChannel()) {
                val videoUrl = url ?: return
                // Nothing is deleted yet. The request runs only when the UI invokes the event's
                // action, and that also sends the "delete" tracking event.
                val event = CommentEvent.DeleteEvent(item) {
                    CommentEventTracker.sendCommentEvent(
                        "delete", isLoggedIn(), hasChannel()
                    )
                    viewModelScope.launch {
                        val result = try {
                            // Passes a null parent and isComment true, since this list only holds
                            // top-level comments.
                            repository.deleteComment(videoUrl, null, item, true, commentService)
                            CommandState.success()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            if (e.shouldRecordWarn()) {
                                Logger.i(e)
                            }
                            e.asCommandState()
                        }
                        // Success shows a toast. Failure shows one only when the state carries an
                        // exception.
                        if (result.status.isSuccess()) {
                            toast(R.string.comment_delete_success)
                        }
                        if (result.status.isError() && result.exception != null) {
                            toast(R.string.comment_delete_failed)
                        }
                    }
                }
                events.postValue(EventWrapper(event))
            } else {
                toast(R.string.comment_channel_required)
            }
        } else {
            return
        }
    }

    override fun onHeaderClick() {
        CommentEventTracker.sendCommentEvent("clickHeaderAdd", isLoggedIn(), hasChannel())
        events.postValue(EventWrapper(CommentEvent.HeaderAddEvent))
    }

    /**
     * Every binder here is built as a top-level, non-notification row that carries the shorts flag
     * and uses this view model as its listener.
     */
    private fun toCommentViewModel(item: IBusinessCommentItem): CommentItemBinder {
        return CommentItemBinder(
            item = item,
            isReply = false,
            listener = this,
            isNotification = false,
            isShorts = isShorts,
        )
    }

    override suspend fun loadItems(): List<CommentItemBinder>? {

        when {
            // Without a url nothing is fetched, and comments, counts and nextPage keep their old
            // values.
            url.isNullOrEmpty() -> {
                return null
            }
        }

        // A null page value also returns early and leaves all state as it was.
        val result = repository.fetchCommentsPage(
            url!!, commentsParams, isComment = false, api = commentService
        ).value ?: return null

        // comments, the count, the sort types and the next-page token are all updated from this
        // one result before the list is returned.
        comments = result
        commentCount.postValue(result.commentCount)
        sortTypes.postValue(result.sortTypeList)
        nextPage = result.nextPage
        if (autoShowInput == true) {
            events.postValue(EventWrapper(CommentEvent.HeaderAddEvent))
            autoShowInput = false
        }

        return result.commentList.map { item ->
            toCommentViewModel(item)
        }.toMutableList()
    }

    override suspend fun requestMore(): List<CommentItemBinder>? {
        when {
            url.isNullOrEmpty() -> {
                return null
            }

            // An empty token means there are no further pages to request.
            nextPage.isEmpty() -> {
                return null
            }
        }

        val result = repository.fetchCommentsPage(
            url!!, nextPage, true, commentService
        ).value

        // On a null result nextPage stays unchanged, so the next call asks for the same page
        // again.
        if (result != null) {
            nextPage = result.nextPage
            return result.commentList.map { item ->
                toCommentViewModel(item)
            }.toMutableList()
        }

        return null
    }
}
