/*
 * Backs a screen that lists the replies to one comment. setUpReplies stores the thread's url,
 * parent id, first-page params and flags, and picks the comment service. After that, the base
 * class paging calls loadItems and requestMore, which fetch through CommentManager. Row and header
 * taps arrive as listener callbacks: each logs an analytics event, checks login and channel, then
 * either runs a CommentManager call in viewModelScope or posts a ReplyAction for the observer. A
 * flow collected from init applies CommentManager events for the same url to the rows.
 */
package free.tube.premium.cydetro.tuber.ptoapp.comment.reply

import app.comments.ui.CommentAdapter
import app.paging.ListItem
import lifecycle.ObservableField
import analytics.events.CommentEventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import comment.CommentItemBinder
import comment.CommentReplyHeader
import app.comment2.CommentEvent
import app.comment2.CommentManager
import app.comment2.CommentService
import app.comment2.DefaultCommentService
import app.comment2.RemoteCommentService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessComments
import comment.CommentContent
import event.EventWrapper
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.base.BaseCommentListViewModel
import logging.Logger
import app.state.CommandState
import app.state.asCommandState
import app.state.shouldRecordWarn
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RepliesViewModel : BaseCommentListViewModel<CommentItemBinder>(),
    CommentItemBinder.CommentActionListener, CommentReplyHeader.CommentHeaderListener {

    lateinit var headerItemModel: CommentReplyHeader
    /**
     * Assigned only in setUpReplies. Every path that reads it first returns when url is null, and
     * url is set in the same call, so those guards also keep this lateinit from being read before
     * assignment.
     */
    private lateinit var commentService: CommentService

    private var isShorts = false
    private var url: String? = null
    private var commentId: String? = null
    private var replyListParams: String? = null
    /**
     * Derived from replyCount in setUpReplies. False means loadItems skips the network and a
     * posted reply is appended instead of triggering a reload.
     */
    private var hasReplies = false
    /**
     * One-shot flag cleared by showInputIfNeeded, so the AddReply prompt is posted at most once
     * per setup.
     */
    private var showInput = false
    var hasChannel = false
        private set

    /**
     * Set from the first page in loadItems; requestMore does not update it.
     */
    private var comments: IBusinessComments? = null

    @Suppress("UNCHECKED_CAST")
    private val commentAdapter = CommentAdapter(items as ObservableField<List<ListItem>?>)

    private val commentManager: CommentManager by lazy {
        CommentManager
    }

    /**
     * Carries changes to the parent comment itself, which is not one of the reply rows.
     */
    val changedEvents = MutableLiveData<CommentEvent.CommentChanged>()

    val actions = MutableLiveData<EventWrapper<ReplyAction>>()

    init {
        // Only events whose url equals the one stored by setUpReplies pass this filter.
        commentManager.eventFlow.filter { it.url == url }.onEach {
            when (it) {
                is CommentEvent.CommentAdded -> {}
                is CommentEvent.CommentChanged -> {
                    // Example: a like on the parent (isComment true, same id) goes to
                    // changedEvents; a like on any reply goes to the adapter rows.
                    if (it.isComment && it.commentId == commentId) {
                        changedEvents.postValue(it)
                    } else {
                        commentAdapter.onLikeChanged(it)
                    }
                }
                is CommentEvent.ReplyPosted -> {
                    // When the thread had replies at setup the whole list reloads. Otherwise only
                    // the row matching replyCommentId is removed.
                    if (it.commentId == commentId) {
                        // With hasReplies true the rows came from the server, so the list is
                        // reloaded. With false, loadItems returned an empty list without fetching,
                        // so the posted reply is added as a new row.
                        if (hasReplies) {
                            refresh()
                        } else {
                            commentAdapter.addItem(it.item.toItemModel())
                        }
                    }
                }
                is CommentEvent.CommentEdited -> {
                    if (!it.isComment) {
                        // Only reply edits are applied, replacing the row found by the original
                        // id; edits to top-level comments are ignored here.
                        commentAdapter.replaceItem(it.original ?: "", it.item.toItemModel())
                    }
                }
                is CommentEvent.ReplyDeleted -> {
                    if (it.parentId == commentId) {
                        commentAdapter.removeItem(it.reply)
                    }
                }
                is CommentEvent.CommentDeleted -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun setUpReplies(
        url: String,
        commentId: String,
        replyListParams: String,
        replyCount: String,
        showInput: Boolean,
        hasChannel: Boolean,
        isShorts: Boolean
    ) {
        this.url = url
        this.commentId = commentId
        this.replyListParams = replyListParams
        // Example: "" or "0" gives false and "12" gives true; any other non-empty text also gives
        // true.
        this.hasReplies = replyCount.isNotEmpty() && replyCount != "0"
        this.showInput = showInput
        this.hasChannel = hasChannel
        this.isShorts = isShorts
        // Shorts threads use RemoteCommentService and all others DefaultCommentService; every
        // later CommentManager call passes this choice.
        commentService = if (isShorts) {
            RemoteCommentService
        } else {
            DefaultCommentService
        }
    }

    fun showInputIfNeeded() {
        if (showInput) {
            showInput = false
            actions.postValue(EventWrapper(ReplyAction.AddReply()))
        }
    }

    override fun onDelete(item: IBusinessCommentItem) {
        // Only the user's own comments can be deleted; for other items nothing is logged or
        // posted.
        if (!item.isMyComment) return
        CommentEventTracker.sendCommentEvent("clickDeleteIcon", isLoggedIn(), hasChannel)
        // Unlike like and dislike, a logged-out delete posts no NoAction and simply returns.
        if (!isLoggedIn()) {
            return
        }
        if (!hasChannel) {
            toast(R.string.comment_channel_required)
            return
        }
        val urlVal = url ?: return
        // The deletion is wrapped in the action lambda, so nothing is deleted until the observer
        // invokes it.
        actions.postValue(EventWrapper(ReplyAction.DeleteComment(item) {
            CommentEventTracker.sendCommentEvent("delete", isLoggedIn(), hasChannel)
            viewModelScope.launch {
                val state = try {
                    commentManager.deleteComment(
                        urlVal,
                        commentId,
                        item,
                        false, commentService
                    )
                    CommandState.success()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (e.shouldRecordWarn()) {
                        Logger.warn(e)
                    }
                    e.asCommandState()
                }
                // A success state shows the success toast; an error shows the failure toast only
                // when it carries an exception.
                if (state.status.isSuccess()) {
                    toast(R.string.comment_delete_success)
                }
                if (state.status.isError() && state.exception != null) {
                    toast(R.string.comment_delete_failed)
                }
            }
        }))
    }

    /**
     * Logs an avatar event and passes the item to the observer as AvatarClick, with no login or
     * channel check.
     */
    override fun onPin(item: IBusinessCommentItem) {
        CommentEventTracker.sendCommentEvent("avatar", isLoggedIn(), hasChannel)
        actions.postValue(EventWrapper(ReplyAction.AvatarClick(item)))
    }

    /**
     * Only logs the event; it posts no action.
     */
    override fun onReply(item: IBusinessCommentItem) {
        CommentEventTracker.sendCommentEvent("clickReplyIcon", isLoggedIn(), hasChannel)
    }

    override fun onDislike(item: IBusinessCommentItem, isComment: Boolean) {
        CommentEventTracker.sendCommentEvent("dislike", isLoggedIn(), hasChannel)
        if (!isLoggedIn()) {
            actions.postValue(EventWrapper(ReplyAction.NoAction))
            return
        }
        if (!hasChannel) {
            toast(R.string.comment_channel_required)
            return
        }
        val urlVal = url ?: return
        // Failures are logged only when shouldRecordWarn allows, and no toast is shown for them.
        viewModelScope.launch {
            try {
                commentManager.toggleDislike(
                    urlVal,
                    item,
                    isComment, commentService
                )
                CommandState.success()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (e.shouldRecordWarn()) {
                    Logger.warn(e)
                }
                e.asCommandState()
            }
        }
    }

    override fun onEdit(item: IBusinessCommentItem, content: CommentContent) {
        if (!item.isMyComment) return
        CommentEventTracker.sendCommentEvent("edit", isLoggedIn(), hasChannel)
        if (!isLoggedIn()) {
            return
        }
        if (!hasChannel) {
            toast(R.string.comment_channel_required)
            return
        }
        actions.postValue(EventWrapper(ReplyAction.EditComment(item, content)))
    }

    override fun onHeaderClick() {
        CommentEventTracker.sendCommentEvent("clickHeaderAdd", isLoggedIn(), hasChannel)
        actions.postValue(EventWrapper(ReplyAction.AddReply()))
    }

    /**
     * Returns null before setup, and an empty list without a network call when the thread has no
     * replies. Otherwise it maps the first page fetched with replyListParams. Null also comes back
     * when the fetch yields no value.
     */
    override suspend fun loadItems(): List<CommentItemBinder>? {
        val urlVal = url ?: return null
        commentId ?: return null
        if (!hasReplies) {
            showInputIfNeeded()
            return mutableListOf()
        }
        val result = commentManager.fetchComments(urlVal, replyListParams, false, commentService).value
        if (result != null) {
            comments = result
            // Token that requestMore uses for the next page; an empty token ends paging.
            nextPage = result.nextPage
            showInputIfNeeded()
            return result.commentList.map { it.toItemModel() }.toMutableList()
        }
        return null
    }

    override fun onFirstCreate() {
        refresh()
    }

    override fun onLike(item: IBusinessCommentItem, isComment: Boolean) {
        CommentEventTracker.sendCommentEvent("like", isLoggedIn(), hasChannel)
        if (!isLoggedIn()) {
            actions.postValue(EventWrapper(ReplyAction.NoAction))
            return
        }
        if (!hasChannel) {
            toast(R.string.comment_channel_required)
            return
        }
        val urlVal = url ?: return
        viewModelScope.launch {
            try {
                commentManager.toggleLike(
                    urlVal,
                    item,
                    isComment, commentService
                )
                CommandState.success()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (e.shouldRecordWarn()) {
                    Logger.warn(e)
                }
                e.asCommandState()
            }
        }
    }

    override suspend fun requestMore(): List<CommentItemBinder>? {
        val urlVal = url ?: return null
        commentId ?: return null
        if (nextPage.isEmpty()) {
            return null
        }
        // Later pages are fetched with nextPage and the true flag, whereas the first page uses
        // replyListParams with false.
        val result =
            commentManager.fetchComments(urlVal, nextPage, true, commentService)
                .value
        if (result != null) {
            nextPage = result.nextPage
            return result.commentList.map { it.toItemModel() }.toMutableList()
        }
        return null
    }

    /**
     * A tap on a reply row or its replies link opens input addressed to that reply; logged-out
     * users get NoAction instead.
     */
    override fun onRepliesClick(item: IBusinessCommentItem, clickReplies: Boolean) {
        CommentEventTracker.sendCommentEvent(
            if (clickReplies) "clickReplies" else "clickRow",
            isLoggedIn(),
            hasChannel
        )
        if (!isLoggedIn()) {
            actions.postValue(EventWrapper(ReplyAction.NoAction))
            return
        }
        actions.postValue(EventWrapper(ReplyAction.AddReply(item)))
    }

    /**
     * Every row is built as a reply with this view model as its listener, carrying the Shorts flag
     * from setup.
     */
    private fun IBusinessCommentItem.toItemModel(): CommentItemBinder {
        return CommentItemBinder(
            this,
            isReply = true, listener = this@RepliesViewModel, isNotification = false, isShorts = isShorts
        )
    }

    /**
     * Instructions for the observer, each wrapped in EventWrapper when posted to actions.
     */
    sealed class ReplyAction {
        object NoAction : ReplyAction()
        class AddReply(val replyTo: IBusinessCommentItem? = null) : ReplyAction()
        class AvatarClick(val item: IBusinessCommentItem) : ReplyAction()
        class EditComment(val item: IBusinessCommentItem, val content: CommentContent) :
            ReplyAction()

        /**
         * action performs the deletion; item is kept private, so only action is visible to the
         * observer.
         */
        class DeleteComment(private val item: IBusinessCommentItem, val action: () -> Unit) :
            ReplyAction()
    }
}
