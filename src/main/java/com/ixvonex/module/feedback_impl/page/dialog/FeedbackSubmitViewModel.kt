/*
 * Backs the feedback submit dialog, which uploads a picked picture into each attachment slot and
 * then sends the message, contact and file names. selectPic records the slot and calls the picker
 * callback, and uploadPic writes its result into that slot. While submitting is true, slots cannot
 * be changed, and setting errorVisible is what the dialog watches as cancel.
 */
package com.ixvonex.module.feedback_impl.page.dialog

import android.net.Uri
import android.text.TextUtils
import android.view.View
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import com.ixvonex.base_impl.mvvm.PageViewModel
import app.feedback5.FeedbackPicEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.overlay.OverlayStateSource
import res.R
import feedback.submit.FeedbackRepository

class FeedbackSubmitViewModel : PageViewModel(), OverlayStateSource {

    var selectedPosition = 0

    var uploadJob: Job? = null

    /**
     * This is set when a submit starts and cleared only if it fails, so a successful submit is not
     * sent twice.
     */
    private var submitLocked = false

    /**
     * This must be assigned before selectPic runs, or the lateinit access throws.
     */
    lateinit var picSelectFunc: () -> Unit

    val repository = FeedbackRepository()

    override fun observeDismiss(): ObservableField<Boolean> {
        return pageLoading
    }

    override fun observeCancel(): ObservableField<Boolean> {
        return errorVisible
    }

    val pageLoading = ObservableField(false)

    val errorVisible = ObservableField(false)

    val submitting = ObservableField(false)

    val picItems = repository.createAttachmentSlots()

    val inputMsg = ObservableField("")

    //user optional input
    val contact = ObservableField("")

    fun cancelUpload() {
        if (uploadJob?.isCompleted == false) {
            uploadJob?.cancel()
        }
        submitting.setValue(false)
    }

    fun showError(view: View) {
        observeCancel().setValue(true)
    }

    fun clearPic(view: View, p: Int) {
        if (submitting.value == true) {
            return
        }
        picItems[p].setValue(FeedbackPicEntity())
    }

    fun selectPic(view: View, p: Int) {
        if (submitting.value == true) {
            return
        }
        selectedPosition = p
        picSelectFunc.invoke()
    }

    fun uploadPic(picUri: Uri) {
        submitting.setValue(true)
        uploadJob = viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                repository.uploadPicture(picUri)
            }.getOrNull()?.let {
                picItems[selectedPosition].setValue(it)
            } ?: let {
                toast(R.string.feedback_upload_failed)
            }
            submitting.setValue(false)
        }
    }

    fun submit(view: View) {
        if (submitLocked) {
            return
        }
        // TextUtils.isEmpty also returns true for null, so inputMsg.value!! below is not null.
        if (TextUtils.isEmpty(inputMsg.value)) {
            toast(R.string.feedback_message_empty)
            return
        }
        cancelUpload()
        submitLocked = true
        viewModelScope.launch(Dispatchers.Main) {
            submitting.setValue(true)
            val ok = runCatching {
                mutableListOf<String?>().apply {
                    picItems.forEach {
                        // Each slot adds one entry, null when empty, so three slots with only the
                        // first filled give [name, null, null].
                        addAll(listOf(it.value?.fileName))
                    }
                }.let {
                    repository.submitFeedback(msg = inputMsg.value!!, contact = contact.value, fileNames = it)
                }
            }.getOrDefault(false)
            if (ok) {
                toast(R.string.feedback_submit_success)
                observeCancel().setValue(true)
            } else {
                toast(R.string.feedback_submit_failed)
                submitLocked = false
                submitting.setValue(false)
            }
        }
    }
}
