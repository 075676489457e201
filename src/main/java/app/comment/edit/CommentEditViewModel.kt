/*
 * Holds the state for editing a comment or reply and submits the edited text. `initParams` must
 * run before `submitComment`: it sets the target fields and the `commentService` that the
 * non-notification path passes to `sendReply`. `submitComment` ignores blank text and any call
 * made while a submission is running. It then either updates through the repository (notification
 * flow) or sends through `sendReply`, and records an analytics event. Finally it publishes a
 * one-shot success event and a final `CommandState` on `result`.
 */
package app.comment.edit

import analytics.events.CommentEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.comment2.CommentManager
import app.comment2.CommentService
import app.comment2.DefaultCommentService
import app.comment2.RemoteCommentService
import app.state.CommandState
import app.state.RequestState
import app.state.asCommandState
import app.state.shouldRecordWarn
import com.ixvonex.module.account_interface.IAccountComponent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import event.EventWrapper
import logging.Logger

class CommentEditViewModel : ViewModel() {
    private val repository by lazy { CommentManager }

    var videoUrl: String = ""
        private set
    var commentId: String = ""
        private set
    var updateParams: String = ""
        private set
    var isComment: Boolean = true
        private set
    var fromNotifications = false
        private set
    private var isShorts: Boolean = false
    /**
     * Assigned only in initParams; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commentService: CommentService

    /**
     * The avatar is read once when the view model is created, so a later login or logout does not
     * change this value.
     */
    val avatarUrl: LiveData<String?> = ObservableField(getLoginAvatar())

    private val mutableResult = ObservableField<CommandState>()
    val result: LiveData<CommandState> = mutableResult

    private val mutableSuccessEvent = ObservableField<EventWrapper<Unit>>()
    val successEvent: LiveData<EventWrapper<Unit>> = mutableSuccessEvent

    fun submitComment(content: String) {
        if (content.isBlank()) return

        // The RUNNING state is set synchronously before launching, so a second tap arriving before
        // the coroutine starts is rejected here instead of sending twice.
        if (mutableResult.value?.status == RequestState.RUNNING) return
        mutableResult.value = CommandState.running()
        viewModelScope.launch {
            val newState = try {
                // The notification flow calls updateComment without a service; the other flow
                // calls sendReply with the service chosen in initParams.
                if (fromNotifications) {
                    repository.updateComment(
                        videoUrl,
                        updateParams,
                        isComment,
                        commentId,
                        content,
                    )
                    if (isComment) {
                        CommentEventTracker.sendNotificationCommentEditEvent(
                            value = "editSuccess",
                            isSignIn = isLoggedIn()
                        )
                    } else {
                        CommentEventTracker.sendNotificationReplyEditEvent(
                            value = "editSuccess",
                            isSignIn = isLoggedIn()
                        )
                    }
                } else {
                    repository.sendReply(
                        videoUrl,
                        updateParams,
                        isComment,
                        commentId,
                        content,
                        commentService
                    )
                    if (isComment) {
                        CommentEventTracker.sendCommentEditEvent(value = "editSuccess", isSignIn = isLoggedIn())
                    } else {
                        CommentEventTracker.sendReplyEditEvent(value = "editSuccess", isSignIn = isLoggedIn())
                    }
                }
                // The success event is emitted before result is set to success, so observers of
                // successEvent see it first.
                mutableSuccessEvent.value = EventWrapper(Unit)
                CommandState.success()
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so that clearing the view model ends the coroutine
                // instead of being reported as a failed submission.
                throw ce
            } catch (t: Throwable) {
                // Only some errors are logged, but every non-cancellation error is turned into a
                // failure state.
                if (t.shouldRecordWarn()) {
                    Logger.i(t)
                }
                t.asCommandState()
            }
            mutableResult.value = newState
        }
    }

    fun initParams(
        videoUrl: String,
        commentId: String,
        updateParams: String,
        isComment: Boolean,
        fromNotifications: Boolean,
        isShorts: Boolean
    ) {
        this.videoUrl = videoUrl
        this.commentId = commentId
        this.updateParams = updateParams
        this.isComment = isComment
        this.fromNotifications = fromNotifications
        this.isShorts = isShorts
        // Shorts comments go through RemoteCommentService; all others use DefaultCommentService.
        commentService =  if (isShorts) {
            RemoteCommentService
        } else {
            DefaultCommentService
        }
    }

    fun getLoginAvatar(): String? {
        val loginUserInfo = IAccountComponent.getLoginUserInfo()
        return loginUserInfo?.avatar
    }

    fun isLoggedIn(): Boolean{
        return IAccountComponent.isLogin()
    }
}
