package library.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import binding.EmptyViewBinding
import binding.ErrorViewBinding
import binding.LoadingRoundBinding
import binding.LoadingViewBinding
import binding.LayoutToolBarBinding
import com.ixvonex.base_impl.BR
import free.tube.premium.dzapk.R
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateViewBindingTest {

    private fun <T : ViewDataBinding> inflate(layout: Int): T {
        val app = Boot.start()
        return DataBindingUtil.inflate(LayoutInflater.from(app), layout, FrameLayout(app), false)
    }

    /** The registered base_impl mapper makes each state view's binding; the error view shows on showError and retries on click. */
    @Test fun baseMapperBindsStateViews() {
        assertTrue(inflate<ViewDataBinding>(R.layout.layout_empty_view) is EmptyViewBinding)
        assertTrue(inflate<ViewDataBinding>(R.layout.layout_loading_view) is LoadingViewBinding)
        assertTrue(inflate<ViewDataBinding>(R.layout.layout_loading_round) is LoadingRoundBinding)
        assertTrue(inflate<ViewDataBinding>(R.layout.layout_tool_bar) is LayoutToolBarBinding)

        val error = inflate<ErrorViewBinding>(R.layout.layout_error_view)
        var retries = 0
        assertTrue(error.setVariable(BR.showError, true))
        error.setVariable(BR.errorText, "Network error")
        error.setVariable(BR.retryClick, View.OnClickListener { retries++ })
        error.setRetryText("Retry")
        error.executePendingBindings()
        assertEquals(View.VISIBLE, error.root.visibility)
        assertEquals("Network error", error.errorTextView.text.toString())
        error.retryButton.performClick()
        assertEquals(1, retries)
        error.setShowError(false)
        error.executePendingBindings()
        assertEquals(View.GONE, error.root.visibility)
    }
}
