/*
 * Holds error-overlay state for the detail page as LiveData read by data binding. setError stores
 * the error code and texts, showErrorIfExists shows the overlay only when a code is set, and
 * bindErrorView binds the inflated layout and makes the stub follow errorVisible. retry passes
 * through to the Listener.
 */
package app.alrinex

import android.view.View
import android.view.ViewStub
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.App
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.binding.TripleTextBinding
import extractor.stream.VideoDetailWrapper
import logging.Logger

class ErrorViewModel(private val listener: Listener) {
    @JvmField
    val errorVisible = MutableLiveData(false)
    @JvmField
    val iconMode = MutableLiveData(true)

    @JvmField
    val reasonText = MutableLiveData<String>()
    @JvmField
    val subReasonText = MutableLiveData<String>()
    @JvmField
    val errorMessage = MutableLiveData<String>()

    /**
     * Null means no error, so showErrorIfExists hides the overlay.
     */
    private var errorCode: String? = null

    fun hasErrorCode(): Boolean {
        return errorCode != null
    }

    fun hideError() {
        Logger.log("hideError")
        errorVisible.setValue(false)
    }

    fun retry() {
        listener.onRetry()
    }

    fun setIconMode(iconMode: Boolean) {
        // Skips equal values so observers are not notified again.
        if (this.iconMode.value != iconMode) this.iconMode.setValue(iconMode)
    }

    /**
     * Call before errorVisible turns true, because making a ViewStub visible inflates it and the
     * inflate listener must already be set.
     */
    fun bindErrorView(viewStub: ViewStub, lifecycleOwner: LifecycleOwner) {
        viewStub.setOnInflateListener { stub, inflated ->
            val binding = TripleTextBinding.inflate(inflated)
            binding.lifecycleOwner = lifecycleOwner
            binding.setViewModel(this)
            binding.executePendingBindings()
        }
        errorVisible.observe(lifecycleOwner, VisibilityObserver(viewStub))
    }

    fun showErrorIfExists() {
        Logger.log("showErrorIfExists")
        errorVisible.setValue(hasErrorCode())
    }

    fun setError(detail: VideoDetailWrapper?) {
        // A null detail clears the code and sets both reasons to empty strings.
        errorCode = detail?.getErrorStatus()
        reasonText.setValue(detail?.reason ?: "")
        subReasonText.setValue(detail?.subReason ?: "")
        // Only a "LOGIN_REQUIRED" status gets a message; any other code leaves it empty.
        errorMessage.setValue(if(errorCode == "LOGIN_REQUIRED") {
            App.getInstance().getString(R.string.abf)
        } else "")
    }

    interface Listener {
        fun onRetry()
    }

    private class VisibilityObserver(val viewStub: ViewStub
    ) : Observer<Boolean> {
        override fun onChanged(isVisible: Boolean) {
            viewStub.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
