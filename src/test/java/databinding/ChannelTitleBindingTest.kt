package databinding

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ChannelTitleBindingImpl
import com.ixvonex.extractor.host.common.BR
import free.tube.premium.dzapk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A generated-style binding on the data-binding runtime: views mapped from tags and ids, variables bound. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ChannelTitleBindingTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun inflate(): ChannelTitleBindingImpl {
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_item_channel_about_desc, null)
        return ChannelTitleBindingImpl(null, root)
    }

    @Test
    fun titleVariableIsWrittenByExecutePendingBindings() {
        val binding = inflate()
        assertSame(binding.root, binding.rootLayout)
        assertSame(binding.root.findViewById<View>(R.id.rootView), binding.rootView)
        assertSame(binding, DataBindingUtil.findBinding(binding.titleView))

        assertTrue(binding.setVariable(BR.title, "About this channel"))
        assertFalse(binding.setVariable(BR.viewModel, Any()))
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()

        assertEquals("About this channel", binding.titleView.text.toString())
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun changedTitleIsBoundOnTheNextFrameOnceAttached() {
        val binding = inflate()
        binding.setTitle("First")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Not attached to a window: the pass waits for the attach.
        assertTrue(binding.hasPendingBindings())

        activity.setContentView(binding.root)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("First", binding.titleView.text.toString())

        binding.setTitle("Second")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("Second", binding.titleView.text.toString())
    }
}
