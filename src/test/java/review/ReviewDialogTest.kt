package review

import android.app.Application
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.widget.RatingBar
import androidx.test.core.app.ApplicationProvider
import app.rating.prompt.RatingPromptManager
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.module.feedback_impl.page.FeedbackHelpActivity
import com.ixvonex.module.review_interface.IReviewManager
import entrance.RateUsEntrance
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
import review.dialog.ReviewDialog
import reviewbinding.DialogReviewBinding
import java.nio.file.Files

/** The rating prompt through IReviewManager (ServiceLoader), on the review config the backend replacement serves. */
@RunWith(RobolectricTestRunner::class)
class ReviewDialogTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store = "market://details?id=store.example"

    /** The Me tab's rate-us row opens the prompt; fewer than five stars lead to feedback, five to the store page. */
    @Test fun promptRoutesByStars() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        backend.configFile.writeText("""{"review": {"control": {"control_state": "on"}, "action": {"universal_deeplink": "$store"}}}""")
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
        IRequestConfig.requestConfig("language")
        // the switch is read once the section has arrived (a config source keeps what it first read)
        await { IConfigCenter.getInstance().getJsonElementData("review", "control") }
        assertTrue(RatingPromptManager.isEnabled)
        // a store app that opens market links
        val storeApp = ComponentName("store.example", "store.example.Store")
        shadowOf(app.packageManager).addActivityIfNotPresent(storeApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(storeApp,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        val activity = Robolectric.buildActivity(FeedbackHelpActivity::class.java).setup().get()

        assertTrue(IReviewManager.getRateUsEntranceGroup {} is RateUsEntrance)
        IReviewManager.open(activity, IReviewManager.SCENE_NORMAL)
        var binding = await { prompt(activity) }
        binding.ratingBar.onRatingBarChangeListener.onRatingChanged(binding.ratingBar, 3f, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.submit.isEnabled)
        binding.submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeedbackHelpActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        await { prompt(activity) == null }

        IReviewManager.open(activity, IReviewManager.SCENE_NORMAL)
        binding = await { prompt(activity) }
        binding.ratingBar.onRatingBarChangeListener.onRatingChanged(binding.ratingBar, 5f, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(store, shadowOf(app).nextStartedActivity.dataString)
    }

    private fun prompt(activity: FeedbackHelpActivity): DialogReviewBinding? =
        activity.supportFragmentManager.fragments.filterIsInstance<ReviewDialog>().firstOrNull { it.isAdded && it.view != null }
            ?.let { androidx.databinding.DataBindingUtil.getBinding<DialogReviewBinding>(it.requireView()) }

    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = get()
            if (v != null && v != false) return v
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
