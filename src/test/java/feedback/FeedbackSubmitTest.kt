package feedback

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.module.feedback_impl.page.dialog.FeedbackSubmitViewModel
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The feedback dialog's view model sending to the backend, in the real App (FeedbackApp started). */
// the failure test runs last: it takes the feedback endpoint down
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class FeedbackSubmitTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val view = View(ApplicationProvider.getApplicationContext())

    @Before
    fun androidId() {
        // a device has an android id (the requests' common params carry it); Robolectric's has none
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }
    private val feedbacks get() = backend.received["api/feedback/feedback/add_feedback"].orEmpty()

    @Test
    fun submittedFeedbackReachesTheBackend() {
        val model = FeedbackSubmitViewModel()
        model.inputMsg.value = "The video stops at 1:20"
        model.contact.value = "+10000"
        model.submit(view)
        await { model.observeCancel().value == true }
        val sent = feedbacks.last().form
        assertEquals("feedback", sent["feedback_type"])
        assertEquals("The video stops at 1:20", sent["msg"])
        assertEquals("+10000", sent["whatsappid"])
        // no pictures: the slots are sent empty
        assertEquals("{}", sent["ext_content"])
        // a sent feedback keeps the dialog locked
        assertEquals(true, model.submitting.value)
    }

    /** Submit tapped again while the feedback is being sent, or after it was sent, sends it only once. */
    @Test
    fun submitTappedAgainSendsTheFeedbackOnce() {
        val model = FeedbackSubmitViewModel()
        model.inputMsg.value = "No sound after an ad"
        val before = feedbacks.size
        model.submit(view)
        model.submit(view)
        await { model.observeCancel().value == true }
        model.submit(view)
        val settle = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < settle) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1, feedbacks.size - before)
    }

    @Test
    fun unsentOrFailedFeedbackUnlocksTheDialog() {
        val model = FeedbackSubmitViewModel()
        val before = feedbacks.size
        model.submit(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, feedbacks.size)
        assertEquals(false, model.submitting.value)

        backend.route("api/feedback/feedback/add_feedback") { throw IllegalStateException("down") }
        model.inputMsg.value = "text"
        model.submit(view)
        await { feedbacks.size > before && model.submitting.value == false }
        assertEquals(false, model.observeCancel().value)
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
