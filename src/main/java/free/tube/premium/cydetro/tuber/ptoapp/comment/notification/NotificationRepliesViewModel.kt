/*
 * Shows the replies under one comment opened from a notification, loading pages of replies through
 * CommentManager and turning row and header taps into analytics events plus one-shot ViewAction
 * events for the screen. initialize must run before the base class loads anything, because
 * loadItems and requestMore return null while url or commentId are unset. The init block
 * subscribes to the manager's event flow for the lifetime of viewModelScope and patches the
 * adapter in place for likes, edits, new replies and deletions that match the current url and
 * comment. loadItems sets the nextPage cursor and requestMore advances it.
 */
package free.tube.premium.cydetro.tuber.ptoapp.comment.notification

import analytics.events.CommentEventTracker
import comment.CommentItemBinder
import app.comment2.CommentEvent
import app.comment2.CommentManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessComments
import comment.CommentContent
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.base.BaseCommentListViewModel
import free.tube.premium.dzapk.R
import app.comment.notification.ReplyHeaderModel
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.comments.ui.CommentAdapter
import app.paging.ListItem
import app.state.CommandState
import app.state.asCommandState
import app.state.shouldRecordWarn
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import event.EventWrapper

/**
 * Serves as the listener for every reply row and for the reply header, so taps call back into the
 * on* overrides below.
 */
class NotificationRepliesViewModel : BaseCommentListViewModel<CommentItemBinder>(),
    CommentItemBinder.CommentActionListener, ReplyHeaderModel.ReplyHeaderListener {
    /**
     * Filters manager events and keys every repository call; while it is null, loads return null
     * and the actions below do nothing.
     */
    private var url: String? = null
    private var commentId: String? = null
    /**
     * When false, loadItems skips the network and a posted reply is added locally instead of
     * triggering a refresh.
     */
    private var hasReplies: Boolean = false
    /**
     * Acts as a one-shot flag: consumeInitialInput clears it after posting ReplyTo, so the reply
     * input opens at most once per initialize.
     */
    private var showInput: Boolean = false
    private var channelAvailable: Boolean = false
    /**
     * Holds the first-page result from loadItems; requestMore does not update it.
     */
    private var lastComments: IBusinessComments? = null

    lateinit var headerItemModel: ReplyHeaderModel

    /**
     * Each action is posted once, wrapped in EventWrapper, through eventLiveData.
     */
    sealed class ViewAction {
        object Empty : ViewAction()

        class OpenVideo(val videoUrl: String) : ViewAction()

        class AvatarClick(val item: IBusinessCommentItem) : ViewAction()

        /**
         * Holds the deletion as a callback; nothing is deleted until the screen invokes action.
         */
        class DeleteComment(private val item: IBusinessCommentItem, val action: () -> Unit) : ViewAction()

        class EditComment(val item: IBusinessCommentItem, val content: CommentContent) : ViewAction()

        /**
         * The header and the initial input post it with null; onRepliesClick posts it with the
         * tapped item.
         */
        class ReplyTo(val replyTo: IBusinessCommentItem? = null) : ViewAction()
    }

    /**
     * Shares the base class's items field, so its add, replace and remove calls change the same
     * list the pager fills.
     */
    private val commentAdapter = CommentAdapter(items as ObservableField<List<ListItem>?>)

    private val repository by lazy {
        CommentManager
    }
    /**
     * Used only for the first page request; later pages send nextPage instead.
     */
    private var params = ""
    val stateLiveData = ObservableField<CommentEvent.CommentChanged>()
    val eventLiveData = ObservableField<EventWrapper<ViewAction>>()

    init {
        // Only react to comment events that belong to the current video
        repository.eventFlow.filter { it.url == url }
            .onEach {
                when (it) {
                    is CommentEvent.CommentChanged -> {
                        // Changes to the parent comment go to the screen through stateLiveData,
                        // and changes to a reply are applied by the adapter.
                        if (it.isComment) {
                            stateLiveData.post(it)
                        } else {
                            commentAdapter.onLikeChanged(it)
                        }
                    }
                    is CommentEvent.ReplyPosted -> {
                        // With hasReplies true, the list is reloaded from the server; otherwise
                        // the reply is added directly, since loadItems would return an empty list
                        // without fetching.
                        if (it.commentId == commentId) {
                            if (hasReplies) {
                                refresh()
                            } else {
                                commentAdapter.addItem(it.item.toItemModel())
                            }
                        }
                    }
                    is CommentEvent.CommentEdited -> {
                        // Edits to the parent comment are ignored here; only the reply row
                        // matching the original value is replaced.
                        if (!it.isComment) {
                            commentAdapter.replaceItem(it.original ?: "", it.item.toItemModel())
                        }
                    }
                    is CommentEvent.ReplyDeleted -> {
                        // Deletions under other comments of the same video also pass the url
                        // filter, so the parent id is checked.
                        if (it.parentId == commentId) {
                            commentAdapter.removeItem(it.reply)
                        }
                    }
                    else -> {
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun initialize(url: String, params: String, commentId: String, replyCount: String, showInput: Boolean, hasChannel: Boolean) {
        this.url = url
        this.params = params
        this.commentId = commentId
        // For example, "" or "0" gives false, while "3" or "1.2K" gives true: any non-empty text
        // other than "0" counts as having replies.
        hasReplies = replyCount.isNotEmpty() && replyCount != "0"
        this.showInput = showInput
        this.channelAvailable = hasChannel
    }

    fun hasChannel() = channelAvailable

    /**
     * The click is tracked before the login check, so logged-out taps are still counted, but those
     * users get no feedback.
     */
    override fun onDelete(item: IBusinessCommentItem) {
        if (!item.isMyComment) return
        CommentEventTracker.sendCommentEvent("clickDeleteIcon", isLoggedIn(), hasChannel())
        if (!isLoggedIn()) return
        if (!hasChannel()) {
            toast(R.string.a13)
            return
        }
        // The deletion is deferred: when the lambda runs, it tracks "delete" and calls the
        // repository in viewModelScope with the url captured here.
        this.url?.let { url ->
            eventLiveData.post(EventWrapper(ViewAction.DeleteComment(item) {
                CommentEventTracker.sendCommentEvent("delete", isLoggedIn(), hasChannel())
                this@NotificationRepliesViewModel.viewModelScope.launch {
                    // Failures become a CommandState instead of propagating, so the checks below
                    // choose the toast.
                    val result = try {
                        repository.deleteReply(url, commentId, item, false)
                        CommandState.success()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine stops when the scope is
                        // cleared instead of being reported as a failure.
                        throw e
                    } catch (e: Throwable) {
                        if (e.shouldRecordWarn()) {
                            Logger.warn(e)
                        }
                        e.asCommandState()
                    }

                    if (result.status.isSuccess()) {
                        toast(R.string.a7s)
                    }

                    // An error state without an exception shows no toast.
                    if (result.status.isError() && result.exception != null) {
                        toast(R.string.a7r)
                    }
                }
            }))
        }
    }

    /**
     * Runs after each first load, so a requested reply input opens once the list, possibly empty,
     * is ready.
     */
    fun consumeInitialInput() {
        if (showInput) {
            showInput = false
            eventLiveData.post(EventWrapper(ViewAction.ReplyTo()))
        }
    }

    /**
     * Tracks an avatar event and posts AvatarClick for the item.
     */
    override fun onPin(item: IBusinessCommentItem) {
        CommentEventTracker.sendCommentEvent("avatar", isLoggedIn(), hasChannel())
        eventLiveData.post(EventWrapper(ViewAction.AvatarClick(item)))
    }

    /**
     * Only tracks the tap; it posts no view action.
     */
    override fun onReply(item: IBusinessCommentItem) {
        CommentEventTracker.sendCommentEvent("clickReplyIcon", isLoggedIn(), hasChannel())
    }

    /**
     * Logged-out taps post ViewAction.Empty instead of acting, and users without a channel get a
     * toast.
     */
    override fun onDislike(item: IBusinessCommentItem, isComment: Boolean) {
        CommentEventTracker.sendCommentEvent("dislike", isLoggedIn(), hasChannel())

        if (!isLoggedIn()) {
            eventLiveData.post(EventWrapper(ViewAction.Empty))
            return
        }

        if (!hasChannel()) {
            toast(R.string.a13)
            return
        }

        this.url?.let {
            viewModelScope.launch {
                // Errors are logged when shouldRecordWarn allows; otherwise they are dropped
                // without any message to the user.
                try {
                    repository.toggleDislikeLocal(it, item, isComment)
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
    }

    override fun onEdit(item: IBusinessCommentItem, content: CommentContent) {
        if (!item.isMyComment) return

        CommentEventTracker.sendCommentEvent("edit", isLoggedIn(), hasChannel())

        if (!isLoggedIn()) return

        if (!hasChannel()) {
            toast(R.string.a13)
            return
        }
        eventLiveData.post(EventWrapper(ViewAction.EditComment(item, content)))
    }

    override fun onHeaderClick() {
        CommentEventTracker.sendCommentEvent("clickHeaderAdd", isLoggedIn(), hasChannel())
        eventLiveData.post(EventWrapper(ViewAction.ReplyTo()))
    }

    override fun onHeaderInfoClick() {
        CommentEventTracker.sendCommentEvent("clickHeaderInfo", isLoggedIn(), hasChannel())
        this.url?.let {
            eventLiveData.post(EventWrapper(ViewAction.OpenVideo(it)))
        }
    }

    /**
     * Returns null before initialize, an empty list when the reply count said there are none, and
     * otherwise the first page fetched with params.
     */
    override suspend fun loadItems(): List<CommentItemBinder>? {
        val url = this.url ?: return null
        val commentId = this.commentId ?: return null

        if (!hasReplies) {
            consumeInitialInput()
            return arrayListOf()
        }

        val comments = repository.loadComments(url, commentId, params)

        // The cursor must be stored here so that requestMore continues from this page.
        nextPage = comments.nextPage

        lastComments = comments

        consumeInitialInput()

        return comments.commentList.map { it.toItemModel() }.toMutableList()
    }

    /**
     * Loads the first page as soon as the view model is first created.
     */
    override fun onFirstCreate() {
        refresh()
    }

    /**
     * Follows the same login and channel gate as onDislike before the local like toggle.
     */
    override fun onLike(item: IBusinessCommentItem, isComment: Boolean) {
        CommentEventTracker.sendCommentEvent("like", isLoggedIn(), hasChannel())

        if (!isLoggedIn()) {
            eventLiveData.post(EventWrapper(ViewAction.Empty))
            return
        }

        if (!hasChannel()) {
            toast(R.string.a13)
            return
        }

        this.url?.let {
            viewModelScope.launch {
                try {
                    repository.toggleLikeLocal(it, item, isComment)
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
    }

    /**
     * An empty cursor means there are no more pages, and returning null tells the base class to
     * stop.
     */
    override suspend fun requestMore(): List<CommentItemBinder>? {
        if (nextPage.isEmpty()) {
            return null
        }

        val url = this.url ?: return null
        val commentId = this.commentId ?: return null

        if (nextPage.isEmpty()) {
            return null
        }

        // Passes the cursor by name, so params are not sent for later pages.
        val comments = repository.loadComments(url, commentId, nextPageParams = nextPage)

        // Advancing the cursor here is what lets each call fetch the next page; an empty value
        // ends paging.
        nextPage = comments.nextPage
        return comments.commentList.map { it.toItemModel() }.toMutableList()
    }

    /**
     * Both the reply counter and the whole row open a reply to the tapped item; only the tracked
     * event name differs.
     */
    override fun onRepliesClick(item: IBusinessCommentItem, clickReplies: Boolean) {
        CommentEventTracker.sendCommentEvent(if (clickReplies) "clickReplies" else "clickRow", isLoggedIn(), hasChannel())

        if (!isLoggedIn()) {
            eventLiveData.post(EventWrapper(ViewAction.Empty))
            return
        }

        eventLiveData.post(EventWrapper(ViewAction.ReplyTo(item)))
    }

    // Wraps a comment into a list item bound to this view model
    private fun IBusinessCommentItem.toItemModel() = CommentItemBinder(
        this,
        true,
        this@NotificationRepliesViewModel,
        isNotification = true
    )
}
