/*
 * Backs a comment or reply composer: it keeps an unsent draft in CommentManager, keyed by video
 * URL, comment id and reply target, and posts the final text through it. initialize must run
 * first, because it sets the target fields and the lateinit commentService. postCustomComment
 * moves loadState from running to success or error, shows a toast, and on success fires one
 * message event and clears the draft.
 */
package app.comment

import analytics.events.CommentEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.comment2.CommentManager
import app.comment2.CommentService
import app.comment2.DefaultCommentService
import app.comment2.RemoteCommentService
import app.ext.showToast
import app.settings.content.CommentSetting
import app.state.CommandState
import app.state.RequestState
import app.state.asCommandState
import app.state.shouldRecordWarn
import com.ixvonex.module.account_interface.IAccountComponent
import config.LocaleSettings
import event.EventWrapper
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.App
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import logging.Logger

class CommentViewModel : ViewModel() {

    /**
     * Set only by initialize, to RemoteCommentService for shorts. Only the non-notification post
     * path reads it.
     */
    private lateinit var commentService: CommentService

    private val service by lazy { CommentManager }

    var videoUrl: String = ""
        private set
    var commentId: String? = null
        private set
    private var replyToId: String? = null
    private var isShorts = false

    var replyParams: String = ""
        private set
    var isComment = true
        private set
    var fromNotifications = false
        private set
    /**
     * Read again on each access, but avatar below captures it just once, when the view model is
     * built.
     */
    private val loginAvatar: String? get() = IAccountComponent.loginUserInfo?.avatar
    private var submitting = false

    val avatar: LiveData<String?> = ObservableField(loginAvatar)

    private val loadStateData = ObservableField<CommandState>()
    val loadState: LiveData<CommandState> = loadStateData

    private val eventData = ObservableField<EventWrapper<Unit>>()
    val messageEvents: LiveData<EventWrapper<Unit>> = eventData

    fun initialize(
        videoUrl: String,
        commentId: String?,
        replyToId: String?,
        replyParams: String,
        isComment: Boolean,
        fromNotifications: Boolean,
        isShorts: Boolean
    ) {
        this.videoUrl = videoUrl
        this.commentId = commentId
        this.replyToId = replyToId
        this.replyParams = replyParams
        this.isComment = isComment
        this.fromNotifications = fromNotifications
        this.isShorts = isShorts
        // If this is skipped, the non-notification post fails with an uninitialized-property
        // error.
        commentService = if (isShorts) RemoteCommentService else DefaultCommentService
    }

    fun postComment(content: CharSequence?) {
        if (submitting) return
        // Stores a draft only. Once a post succeeds, submitting stays true, so later calls store
        // nothing.
        service.setPendingEdit(videoUrl, commentId, replyToId, content)
    }

    fun postCustomComment(content: String, isReplyTo: Boolean) {
        // A second tap while a post is RUNNING is ignored, so the same text is not sent twice.
        if (content.isBlank() || loadStateData.get()?.status == RequestState.RUNNING) return

        // Custom message appended to the comment, cut to the configured maximum length
        val extraCaption = LocaleSettings.region?.value?.let { value ->
            val maxLength = CommentSetting.customLength()
            // For example, with a limit of 10 and a 14-character value, only the first 10
            // characters are kept.
            if (value.length > maxLength) value.substring(0, maxLength) else value
        }

        val fullText =
            if (extraCaption == null) content else "$content\n$extraCaption"

        loadStateData.set(CommandState.running())

        viewModelScope.launch {
            val loadState = try {
                // Notification replies go through addReply without commentService. Each branch
                // reports a different tracker event for comments and for replies.
                if (fromNotifications) {
                    service.addReply(videoUrl,
                        commentId,
                        replyParams,
                        isComment,
                        fullText)

                    if (isComment) {
                        CommentEventTracker.sendNotificationCommentResult(isReplyTo,
                            extraCaption)
                    } else {
                        CommentEventTracker.sendReplyNotificationResult(isReplyTo, extraCaption)
                    }
                } else {
                    service.postComment(videoUrl, commentId, replyParams, isComment, fullText, commentService)
                    if (isComment) {
                        CommentEventTracker.sendCommentResult(isReplyTo, extraCaption)
                    } else {
                        CommentEventTracker.sendReplyResult(isReplyTo, extraCaption)
                    }

                }
                submitting = true
                // Passing null content clears the stored draft, so buildPreviewText then returns
                // an empty string.
                service.setPendingEdit(videoUrl,
                    commentId,
                    replyToId,
                    null)
                // A new wrapper on each success, so observers can handle the event once.
                eventData.set(EventWrapper(Unit))
                CommandState.success()
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported as a failed post.
                throw e
            } catch (e: Throwable) {
                if (e.shouldRecordWarn()) {
                    Logger.warn(e)
                }
                // Converts any other failure into an error state. Only throwables that
                // shouldRecordWarn accepts are logged.
                e.asCommandState()
            }

            if (loadState.status.isSuccess() ) {
                showToast(R.string.adk, 0, App.getInstance())
            }

            // The error toast needs both an error status and a non-null exception.
            if (loadState.status.isError() && loadState.exception != null) {
                showToast(R.string.adh, 0, App.getInstance())
            }
            // Set last, after the toasts, so RUNNING stays in place until the outcome is shown.
            loadStateData.set(loadState)
        }
    }

    fun buildPreviewText(): CharSequence {
        // Falls back to an empty string when no draft exists for this video, comment and reply
        // target.
        return service.getPendingEditContent(videoUrl, commentId, replyToId) ?: ""
    }
}
