package feedback

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.module.feedback_impl.page.FeedbackHelpActivity
import com.ixvonex.module.feedback_interface.IFeedbackManager
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import feedback.submit.FeedbackDialog
import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import feedback.binding.FeedbackSubmitBinding
import org.junit.Assert.assertNotNull
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

/** The feedback module joined through IFeedbackManager (ServiceLoader), and the content report it sends. */
@RunWith(RobolectricTestRunner::class)
class FeedbackEntryTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each row shows its chevron before any tap; the form's empty picture slot shows the
     * add-picture placeholder, whose tap opens the picker.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun feedbackWrittenOnTheHelpPageReachesTheBackend() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val activity = Robolectric.buildActivity(FeedbackHelpActivity::class.java,
            Intent(app, FeedbackHelpActivity::class.java).putExtra("scene", "MeActivity")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the Me tab's entry opens this page with its scene
        assertTrue(IFeedbackManager.isSupportFeedBack())
        IFeedbackManager.openFeedback(activity, "MeActivity")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(FeedbackHelpActivity::class.java.name, started.component?.className)
        assertEquals("MeActivity", started.getStringExtra("scene"))
        // the feedback list (under the tool bar titled Feedback) offers the help center and the feedback form
        val row = textView(activity.window.decorView, "Help center").parent as ViewGroup
        assertNotNull((row.getChildAt(row.childCount - 1) as ImageView).drawable)
        png(activity.window.decorView, "feedback-help")
        (all(activity.window.decorView).filterIsInstance<TextView>().last { it.text?.toString() == "Feedback" }.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackDialog>().single()
        val root = dialog.requireView()
        val slot = DataBindingUtil.getBinding<FeedbackSubmitBinding>(root)!!.firstPicItem.ivPic
        assertTrue(slot.isShown && slot.drawable != null && slot.width > 0)
        png(root, "feedback-form")
        val gallery = ComponentName("gallery.example", "gallery.example.Pick")
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery,
            IntentFilter(Intent.ACTION_PICK).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        slot.performClick()
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivity?.action)
        all(root).filterIsInstance<EditText>().first().setText("Subtitles are out of sync")
        textView(root, "Submit").performClick()
        awaitTrue { backend.received["api/feedback/feedback/add_feedback"].orEmpty()
            .any { it.form["msg"] == "Subtitles are out of sync" } }
    }

    private fun png(view: View, name: String) = File("target/$name.png").outputStream().use {
        val root = view.rootView
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { b -> root.draw(Canvas(b)) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun textView(root: View, text: String) = all(root).filterIsInstance<TextView>().first { it.text?.toString() == text }

    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
