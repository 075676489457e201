/*
 * Backs a screen that shows the comments a notification points to for one video. The first comment
 * loaded goes into a header model together with its replies, and the remaining comments fill the
 * paged list owned by the base class. setParams must run before the first refresh, because loading
 * and most actions stop early while navParams is null. A collector started in init listens to
 * CommentManager events for the current video URL. It patches the header helper and the list
 * adapter in place, or reloads everything. User taps are tracked, gated on login, and either
 * posted as Action events to actionEvents for the UI or sent to CommentManager in viewModelScope
 * coroutines.
 */
package free.tube.premium.cydetro.tuber.ptoapp.comment.notification

import androidx.lifecycle.LiveData

import analytics.events.CommentEventTracker
import app.comments.ui.CommentAdapter
import comment.CommentContent
import app.comment.notification.CommentHeaderModel
import app.comment.notification.ReplyItemModel
import app.paging.ListItem
import comment.CommentItemBinder
import app.comment.list.CommentListHelper
import app.comment2.CommentEvent.CommentAdded
import app.comment2.CommentEvent.CommentChanged
import app.comment2.CommentEvent.CommentEdited
import app.comment2.CommentEvent.CommentDeleted
import app.comment2.CommentEvent.ReplyPosted
import app.comment2.CommentEvent.ReplyDeleted
import app.comment2.CommentManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationComments
import com.ixvonex.module.app_notification_interface.INotificationNavHost

import event.EventWrapper

import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.base.BaseCommentListViewModel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope

import logging.Logger

import app.state.CommandState
import app.state.asCommandState
import app.state.shouldRecordWarn

/**
 * Acts as the listener for both the header model and every list row binder, so all taps on this
 * screen arrive here or in ReplyActionListener.
 */
class NotificationCommentsViewModel :
    BaseCommentListViewModel<CommentItemBinder>(),
    CommentHeaderModel.Listener,
    CommentItemBinder.CommentActionListener {

    /**
     * Stays null until setParams; loadItems and requestMore return null and most handlers return
     * early while it is unset.
     */
    private var navParams: INotificationNavHost.VideoParams? = null
    /**
     * Keeps the most recent first-page response; it is written only by loadItems.
     */
    private var notificationComments: IBusinessNotificationComments? = null
    /**
     * Continuation token from the last response: loadItems always requests with an empty token,
     * requestMore sends this value, and each load overwrites it.
     */
    override var nextPage: String = ""
    /**
     * Wraps the base class's items list, so event-driven edits through this adapter change the
     * paged list shown below the header.
     */
    private val replyAdapter =
        CommentAdapter(items as ObservableField<List<ListItem>?>)
    /**
     * Resolves to the CommentManager object on first access; init reads it at once, so in effect
     * this happens during construction.
     */
    private val repository: CommentManager by lazy { CommentManager }
    /**
     * Every UI-side request, such as a sign-in prompt, reply input, edit, delete confirmation or
     * avatar tap, is posted here wrapped in EventWrapper.
     */
    val actionEvents = ObservableField<EventWrapper<Action>>()
    /**
     * Private so that only this class posts to it; the UI observes the read-only
     * liveSnackbarEvents instead.
     */
    private val snackbarEvents = ObservableField<EventWrapper<Unit>>()
    val liveSnackbarEvents: LiveData<EventWrapper<Unit>> = snackbarEvents
    /**
     * Passing this makes onHeaderClick below the header's listener.
     */
    val header: CommentHeaderModel = CommentHeaderModel(this)
    /**
     * Edits the header's comment and its reply rows; despite its name, it never touches the list,
     * which replyAdapter handles.
     */
    private val commentAdapter = CommentListHelper(header)

    /**
     * The collector lives as long as viewModelScope, and every event is compared against the
     * current navParams URL, so events that arrive before setParams compare against null.
     */
    init {
        repository.eventFlow
            // Only events for the video shown on this screen are handled.
            .filter { it.url == navParams?.videoUrl }
            .onEach { event ->
                when (event) {
                    is CommentChanged -> {
                        // The header helper receives every like change; the list adapter receives
                        // only those with isComment false.
                        commentAdapter.applyLikeEvent(event)
                        if (!event.isComment) {
                            replyAdapter.onLikeChanged(event)
                        }
                    }
                    is ReplyDeleted -> {
                        // The header's count and rows change only when the header comment is the
                        // parent. For example, if the header comment has id c1 and shows 3
                        // replies, a ReplyDeleted event with parentId c1 makes the count 2 and
                        // removes that reply row. The list adapter is told about every deletion.
                        val comment = header.commentLiveData.getValue()?.item
                        if (comment != null && comment.id == event.parentId) {
                            commentAdapter.updateReplyCount(
                                event.parentId,
                                -1
                            )
                            commentAdapter.removeItem(
                                event.reply
                            )
                        }
                        replyAdapter.adjustReplyCount(
                            event.parentId,
                            -1
                        )
                    }
                    is ReplyPosted -> {
                        // The list is updated first; its return value decides whether the snackbar
                        // fires after the header has been updated.
                        val replyShown = replyAdapter.onReplyAdded(event)
                        val comment = header.commentLiveData
                            .getValue()
                            ?.item
                        if (comment != null && comment.id == event.commentId) {
                            commentAdapter.updateReplyCount(
                                event.commentId,
                                1
                            )
                            // The reply is appended to the header only when it answers the header
                            // comment; createReplyItem takes the reply first and its parent
                            // second.
                            commentAdapter.addItem(
                                createReplyItem(
                                    event.item,
                                    comment
                                )
                            )
                        }
                        if (replyShown) {
                            snackbarEvents.postValue(EventWrapper(Unit))
                        }
                    }
                    is CommentAdded -> {
                        // A new top-level comment is not inserted in place; the whole screen is
                        // reloaded through loadItems.
                        refresh()
                    }
                    is CommentDeleted -> {
                        // The comment is removed from the list by id. If it was the header
                        // comment, a reload picks the next first comment for the header.
                        replyAdapter.removeItem(event.id)
                        val comment = header.commentLiveData
                            .getValue()
                            ?.item
                        if (comment != null && comment.id == event.id) {
                            refresh()
                        }
                    }
                    is CommentEdited -> {
                        // Top-level edits replace the matching comment both in the header and in
                        // the list, keyed by the original id; a null original becomes an empty
                        // key.
                        if (event.isComment) {
                            commentAdapter.replaceCurrentItem(
                                event.original ?: "",
                                createCommentModel(
                                    event.item
                                )
                            )
                            replyAdapter.replaceItem(
                                event.original ?: "",
                                createReplyModel(
                                    event.item
                                )
                            )
                        } else {
                            // Reply edits only touch the header's reply rows, so they are skipped
                            // while the header has no comment; return@onEach ends only this event,
                            // and collection goes on.
                            val item = header.commentLiveData.getValue()?.item ?: return@onEach
                            commentAdapter.replaceItem(
                                event.original ?: "",
                                createReplyItem(
                                    event.item,
                                    item
                                )
                            )
                        }
                    }
                }
            }
            .launchIn(
                viewModelScope
            )
    }

    /**
     * This single instance is shared by every ReplyItemModel built in createReplyItem.
     */
    private val replyListener = ReplyActionListener()

    /**
     * Always reports true; it is still passed alongside isLoggedIn() in every tracking call.
     */
    val isSignedIn: Boolean
        get() = true

    /**
     * Only stores the parameters; nothing reloads until refresh runs, for example from
     * onFirstCreate.
     */
    fun setParams(params: INotificationNavHost.VideoParams) {
        navParams = params
    }

    /**
     * The action of the notice that a reply was added under the header comment: opens that
     * comment's replies (nothing while the header has no comment).
     */
    fun onSnackbarAction() {
        header.commentLiveData.value?.item?.let { onRepliesClick(it, true) }
    }

    /**
     * A tap on a comment row behaves the same as tapping its replies link, including the
     * clickReplies tracking name.
     */
    override fun onCommentClick(comment: IBusinessCommentItem) {
        onRepliesClick(comment, true)
    }

    /**
     * The parameter order is swapped when building the model: the parent goes first into
     * ReplyItemModel and the reply second, so callers pass the reply, then its parent.
     */
    private fun createReplyItem(comment: IBusinessCommentItem, item: IBusinessCommentItem): ReplyItemModel {
        return ReplyItemModel(
            item,
            comment,
            replyListener
        )
    }

    /**
     * Tracks the tap, then handles three cases in order: no login posts a sign-in request, the
     * sign-in check shows a toast, and otherwise a local like toggle runs in a coroutine.
     */
    override fun onLike(
        item: IBusinessCommentItem,
        isComment: Boolean
    ) {
        CommentEventTracker.sendCommentEvent(
            "like",
            isLoggedIn(),
            isSignedIn
        )
        when {
            !isLoggedIn() -> actionEvents.postValue(
                EventWrapper(Action.SignInRequiredAction)
            )
            !isSignedIn -> toast(
                R.string.a13
            )
            else -> {
                val navParams = navParams ?: return
                val videoUrl = navParams.videoUrl ?: return
                viewModelScope.launch {
                    try {
                        // The CommandState built by this try expression is not used; row updates
                        // come only from repository events handled in init.
                        repository.toggleLikeLocal(
                            videoUrl,
                            item,
                            isComment
                        )
                        CommandState.success()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        if (e.shouldRecordWarn()) {
                            Logger.log(e)
                        }
                        e.asCommandState()
                    }
                }
            }
        }
    }

    /**
     * Same flow as onLike, but it calls toggleDislikeLocal and tracks a dislike.
     */
    override fun onDislike(
        item: IBusinessCommentItem,
        isComment: Boolean
    ) {
        CommentEventTracker.sendCommentEvent(
            "dislike",
            isLoggedIn(),
            isSignedIn
        )
        when {
            !isLoggedIn() -> actionEvents.postValue(
                EventWrapper(Action.SignInRequiredAction)
            )
            !isSignedIn -> toast(
                R.string.a13
            )
            else -> {
                val navParams = navParams ?: return
                val videoUrl = navParams.videoUrl ?: return
                viewModelScope.launch {
                    try {
                        repository.toggleDislikeLocal(
                            videoUrl,
                            item,
                            isComment
                        )
                        CommandState.success()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        if (e.shouldRecordWarn()) {
                            Logger.log(e)
                        }
                        e.asCommandState()
                    }
                }
            }
        }
    }

    /**
     * Not gated on login: it opens the replies without the input box. The info fields take the
     * header texts that loadItems posted, with primaryText holding headerText and secondaryText
     * holding headerThumbnail.
     */
    override fun onRepliesClick(item: IBusinessCommentItem, clickReplies: Boolean) {
        CommentEventTracker.sendCommentEvent(
            if (clickReplies) "clickReplies" else "clickRow",
            isLoggedIn(),
            isSignedIn
        )
        val navParams = navParams ?: return
        val videoUrl = navParams.videoUrl ?: return
        actionEvents.postValue(
            EventWrapper(
                Action.ShowReplyInputAction(
                    videoUrl = videoUrl,
                    item = item,
                    showInput = false,
                    infoText = header.primaryText.getValue() ?: "",
                    infoThumbnail = header.secondaryText.getValue() ?: ""
                )
            )
        )
    }

    /**
     * Unlike onRepliesClick, this requires login and opens with the input box shown. Missing
     * params return before the login check, so no sign-in prompt appears either.
     */
    override fun onReply(item: IBusinessCommentItem) {
        CommentEventTracker.sendCommentEvent(
            "clickReplyIcon",
            isLoggedIn(),
            isSignedIn
        )
        val navParams = navParams ?: return
        val videoUrl = navParams.videoUrl ?: return
        when {
            !isLoggedIn() -> actionEvents.postValue(
                EventWrapper(Action.SignInRequiredAction)
            )
            !isSignedIn -> toast(
                R.string.a13
            )
            else -> {
                val action = Action.ShowReplyInputAction(
                    videoUrl = videoUrl,
                    item = item,
                    showInput = true,
                    infoText = header.primaryText.getValue() ?: "",
                    infoThumbnail = header.secondaryText.getValue() ?: ""
                )
                actionEvents.postValue(EventWrapper(action))
            }
        }
    }

    /**
     * Only the user's own comments can be deleted, and a user who is not logged in gets no prompt.
     * Deletion runs only when the UI invokes the lambda carried by DeleteAction.
     */
    override fun onDelete(item: IBusinessCommentItem) {
        if (!item.isMyComment) {
            return
        }
        CommentEventTracker.sendCommentEvent(
            "clickDeleteIcon",
            isLoggedIn(),
            isSignedIn
        )
        when {
            !isLoggedIn() -> return
            !isSignedIn -> toast(
                R.string.a13
            )
            else -> {
                val navParams = navParams ?: return
                val videoUrl = navParams.videoUrl ?: return
                actionEvents.postValue(EventWrapper(Action.DeleteAction(item){
                    CommentEventTracker.sendCommentEvent(
                        "delete",
                        isLoggedIn(),
                        isSignedIn
                    )
                    viewModelScope.launch {
                        val state = try {
                            // A list comment is deleted with a null parent id and the flag set to
                            // true, whereas header replies pass their parent id and false.
                            repository.deleteReply(
                                videoUrl,
                                null,
                                item,
                                true
                            )
                            CommandState.success()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            if (e.shouldRecordWarn()) {
                                Logger.log(e)
                            }
                            e.asCommandState()
                        }
                        // A success toast shows on success; an error toast shows only when the
                        // error state also carries an exception.
                        if (state.status.isSuccess()) {
                            toast(
                                R.string.fr
                            )
                        }
                        if (state.status.isError() && state.exception != null) {
                            toast(
                                R.string.fq
                            )
                        }
                    }
                }))
            }
        }
    }

    /**
     * Despite its name, this tracks an avatar tap and asks the UI to handle the item's avatar.
     */
    override fun onPin(
        item: IBusinessCommentItem
    ) {
        CommentEventTracker.sendCommentEvent(
            "avatar",
            isLoggedIn(),
            isSignedIn
        )
        actionEvents.postValue(EventWrapper(Action.AvatarClickAction(item)))
    }

    /**
     * Own comments only. isEditing is true here, while header replies send false from onEditClick.
     */
    override fun onEdit(
        item: IBusinessCommentItem,
        content: CommentContent
    ) {
        if (!item.isMyComment) {
            return
        }
        CommentEventTracker.sendCommentEvent(
            "edit",
            isLoggedIn(),
            isSignedIn
        )
        when {
            !isLoggedIn() -> return
            !isSignedIn -> toast(
                R.string.a13
            )
            else -> {
                actionEvents.postValue(
                    EventWrapper(
                        Action.EditAction(
                            item = item,
                            content = content,
                            isEditing = true
                        )
                    )
                )
            }
        }
    }

    /**
     * Login is required; the UI receives both the parent and the reply that was tapped.
     */
    override fun onReplyClick(
        comment: IBusinessCommentItem,
        reply: IBusinessCommentItem
    ) {
        CommentEventTracker.sendCommentEvent(
            "clickHighlightedReply",
            isLoggedIn(),
            isSignedIn
        )
        if (!isLoggedIn()) {
            actionEvents.postValue(
                EventWrapper(Action.SignInRequiredAction)
            )
            return
        }
        actionEvents.postValue(
            EventWrapper(
                Action.HighlightedReplyAction(
                    comment,
                    reply
                )
            )
        )
    }

    /**
     * Not gated on login; it only needs navParams to supply the video URL.
     */
    override fun onHeaderClick() {
        CommentEventTracker.sendCommentEvent(
            "clickHeaderInfo",
            isLoggedIn(),
            isSignedIn
        )
        val navParams = navParams ?: return
        actionEvents.postValue(
            EventWrapper(
                Action.HeaderInfoAction(
                    navParams.videoUrl
                )
            )
        )
    }

    /**
     * Loads the first page. It returns null only when the comment list, the header text and the
     * header thumbnail are all empty. With 5 comments, the header gets comment 0 and the list gets
     * the other 4. With 1 comment, the list is empty but not null. With no comments but a header
     * text, the header comment is left as it was.
     */
    override suspend fun loadItems(): List<CommentItemBinder>? {
        val navParams = navParams ?: return null
        val response = repository.loadNotifications(
            videoId = navParams.videoId,
            params = navParams.params,
            nextPageParams = ""
        )
        // Saved before the empty check, so requestMore continues from this page even when null is
        // returned.
        nextPage = response.nextPage
        notificationComments = response
        header.secondaryText.postValue(response.headerThumbnail)
        header.primaryText.postValue(response.headerText)
        return if (response.commentList.isEmpty() && response.headerText.isEmpty() && response.headerThumbnail.isEmpty()) {
            null
        } else {
            // The first comment is shown in the header, the rest in the list.
            if (response.commentList.isNotEmpty()) {
                val item = response.commentList.first()
                header.commentLiveData.postValue(
                    createCommentModel(item)
                )
                // The header's reply section is shown only when the first comment has at least one
                // reply.
                header.visibleFlag.set(item.replyComments.isNotEmpty())
                header.repliesLiveData.set(item.replyComments.map {
                    createReplyItem(it, item)
                })
            }
            // Skips the header comment; sublistFrom makes this an empty list when there are no
            // comments.
            response.commentList.sublistFrom(1)
                .map { createReplyModel(it) }
                .toMutableList()
        }
    }

    /**
     * Later pages never change the header: every comment in them becomes a list row, and nextPage
     * moves forward with each call.
     */
    override suspend fun requestMore(): List<CommentItemBinder>? {
        val navParams = navParams ?: return null
        val response = repository.loadNotifications(
            videoId = navParams.videoId,
            params = navParams.params,
            nextPageParams = nextPage
        )
        nextPage = response.nextPage
        return response.commentList
            .map {
                createReplyModel(it)
            }
            .toMutableList()
    }

    /**
     * The base class's first-creation hook; it relies on setParams having been called already.
     */
    override fun onFirstCreate() {
        refresh()
    }

    /**
     * List rows are built as replies of a notification, with their reply count hidden and this
     * class as their listener.
     */
    private fun createReplyModel(item: IBusinessCommentItem): CommentItemBinder {
        return CommentItemBinder(
            item,
            showReplyCount = false,
            listener = this,
            isReply = true,
            isNotification = true
        )
    }

    /**
     * The same binder type is used for the header comment and for replacing it after edits, but it
     * is built positionally with six arguments.
     */
    private fun createCommentModel(item: IBusinessCommentItem): CommentItemBinder {
        return CommentItemBinder(
            item,
            false,
            this,
            false,
            true,
            false
        )
    }

    /**
     * Clamping the start keeps subList from throwing: for size 0 and start 1, this becomes
     * subList(0, 0), an empty view of the list.
     */
    private fun <T> List<T>.sublistFrom(start: Int): List<T> {
        return subList(Math.min(start, size), size)
    }

    /**
     * Requests that need the UI. Each is posted once through actionEvents, and this class carries
     * none of them out itself.
     */
    sealed class Action {
        object SignInRequiredAction : Action()

        class HeaderInfoAction(val videoUrl: String) : Action()
        class AvatarClickAction(val item: IBusinessCommentItem) : Action()
        /**
         * showInput tells the UI whether to open the reply box immediately (from onReply) or only
         * show the replies (from a row or replies tap).
         */
        class ShowReplyInputAction(
            val videoUrl: String,
            val item: IBusinessCommentItem,
            val showInput: Boolean,
            val infoText: String,
            val infoThumbnail: String
        ) : Action()

        class HighlightedReplyAction(
            val comment: IBusinessCommentItem,
            val replyTo: IBusinessCommentItem
        ) : Action()

        /**
         * isEditing is true for list and header comments and false for header replies.
         */
        class EditAction(
            val item: IBusinessCommentItem,
            val content: CommentContent,
            val isEditing: Boolean
        ) : Action()

        /**
         * Holds the deletion as a callback, so nothing is removed until the UI calls it.
         */
        class DeleteAction(
            val item: IBusinessCommentItem,
            val action: () -> Unit
        ) : Action()
    }

    /**
     * Handles taps on the header's reply rows. Each method receives the parent comment and the
     * reply, mirrors its outer counterpart and acts on the reply, using separate tracking names.
     */
    private inner class ReplyActionListener : ReplyItemModel.ReplyItemListener {

        override fun onItemClick(
            comment: IBusinessCommentItem,
            reply: IBusinessCommentItem
        ) {
            CommentEventTracker.sendCommentEvent(
                "clickHighlightedReply",
                isLoggedIn(),
                isSignedIn
            )
            if (!isLoggedIn()) {
                actionEvents.postValue(
                    EventWrapper(Action.SignInRequiredAction)
                )
                return
            }
            actionEvents.postValue(
                EventWrapper(Action.HighlightedReplyAction(comment, reply))
            )
        }

        override fun onLikeClick(
            comment: IBusinessCommentItem,
            reply: IBusinessCommentItem
        ) {
            CommentEventTracker.sendCommentEvent(
                "likeHighlightedReply",
                isLoggedIn(),
                isSignedIn
            )
            when {
                !isLoggedIn() -> actionEvents.postValue(
                    EventWrapper(Action.SignInRequiredAction)
                )
                !isSignedIn -> toast(
                    R.string.a13
                )
                else -> {
                    val navParams = navParams ?: return
                    val videoUrl = navParams.videoUrl ?: return
                    viewModelScope.launch {
                        try {
                            // Always toggles as a reply, with isComment false, so the
                            // CommentChanged event that may follow also reaches the list adapter.
                            repository.toggleLikeLocal(
                                videoUrl,
                                reply,
                                false
                            )
                            CommandState.success()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            if (e.shouldRecordWarn()) {
                                Logger.log(e)
                            }
                            e.asCommandState()
                        }
                    }
                }
            }
        }

        override fun onDislikeClick(
            comment: IBusinessCommentItem,
            reply: IBusinessCommentItem
        ) {
            CommentEventTracker.sendCommentEvent(
                "dislikeHighlightedReply",
                isLoggedIn(),
                isSignedIn
            )
            when {
                !isLoggedIn() -> actionEvents.postValue(
                    EventWrapper(Action.SignInRequiredAction)
                )
                !isSignedIn -> toast(
                    R.string.a13
                )
                else -> {
                    val navParams = navParams ?: return
                    val videoUrl = navParams.videoUrl ?: return
                    viewModelScope.launch {
                        try {
                            repository.toggleDislikeLocal(
                                videoUrl,
                                reply,
                                false
                            )
                            CommandState.success()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            if (e.shouldRecordWarn()) {
                                Logger.log(e)
                            }
                            e.asCommandState()
                        }
                    }
                }
            }
        }

        /**
         * Posts the same HighlightedReplyAction as onItemClick; only the tracking name differs.
         */
        override fun onReplyClick(
            comment: IBusinessCommentItem,
            reply: IBusinessCommentItem
        ) {
            CommentEventTracker.sendCommentEvent(
                "clickReplyIconHighlightedReply",
                isLoggedIn(),
                isSignedIn
            )
            if (!isLoggedIn()) {
                actionEvents.postValue(EventWrapper(Action.SignInRequiredAction))
                return
            }
            actionEvents.postValue(EventWrapper(Action.HighlightedReplyAction(comment, reply)))
        }

        /**
         * Despite its name, this tracks an avatar tap and asks the UI to handle the reply's
         * avatar.
         */
        override fun onShareClick(
            comment: IBusinessCommentItem,
            reply: IBusinessCommentItem
        ) {
            CommentEventTracker.sendCommentEvent(
                "avatarHighlightedReply",
                isLoggedIn(),
                isSignedIn
            )
            actionEvents.postValue(EventWrapper(Action.AvatarClickAction(reply)))
        }

        /**
         * Own replies only; isEditing false separates a reply edit from a comment edit in the UI.
         */
        override fun onEditClick(
            comment: IBusinessCommentItem,
            reply: IBusinessCommentItem,
            content: CommentContent
        ) {
            if (!reply.isMyComment) {
                return
            }
            CommentEventTracker.sendCommentEvent(
                "editHighlightedReply",
                isLoggedIn(),
                isSignedIn
            )
            when {
                !isLoggedIn() -> return
                !isSignedIn -> toast(
                    R.string.a13
                )
                else -> {
                    actionEvents.postValue(EventWrapper(Action.EditAction(reply, content, false)))
                }
            }
        }

        /**
         * Own replies only; the deletion carries the parent comment's id and uses a different pair
         * of toast strings from onDelete.
         */
        override fun onDeleteClick(
            comment: IBusinessCommentItem,
            reply: IBusinessCommentItem
        ) {
            if (!reply.isMyComment) {
                return
            }
            CommentEventTracker.sendCommentEvent(
                "clickDeleteIconHighlightedReply",
                isLoggedIn(),
                isSignedIn
            )
            when {
                !isLoggedIn() -> return
                !isSignedIn -> toast(
                    R.string.a13
                )
                else -> {
                    val navParams = navParams ?: return
                    val videoUrl = navParams.videoUrl ?: return
                    actionEvents.postValue(
                        EventWrapper(
                            Action.DeleteAction(reply){
                                CommentEventTracker.sendCommentEvent("deleteHighlightedReply", isLoggedIn(), isSignedIn)
                                viewModelScope.launch {
                                    val state = try {
                                        // Passes the parent id and false, in contrast to the null
                                        // parent and true used for list comments in onDelete.
                                        repository.deleteReply(
                                            videoUrl,
                                            comment.id,
                                            reply,
                                            false
                                        )
                                        CommandState.success()
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Throwable) {
                                        if (e.shouldRecordWarn()) {
                                            Logger.log(e)
                                        }
                                        e.asCommandState()
                                    }
                                    if (state.status.isSuccess()) {
                                        toast(
                                            R.string.a7s
                                        )
                                    }
                                    if (state.status.isError() && state.exception != null) {
                                        toast(
                                            R.string.a7r
                                        )
                                    }
                                }
                            }
                        )
                    )
                }
            }
        }
    }
}
