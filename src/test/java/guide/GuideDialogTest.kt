package guide

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.welsabex.ixvonex.main.IMainFirstForeground
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import guidedialog.GuideDialogFragment
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

/** The first-run guide (IGuideComponent through ServiceLoader, on the real App) from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideDialogTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Splash, then the main screen it starts, whose window gets the focus. */
    private fun start(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().windowFocusChanged(true).get().also { idle() }
    }

    /**
     * The first start's main screen shows the guide; Next goes through its three pages, each showing
     * its picture and three dots, its own dot in another colour than the others; and the
     * last page's Got it closes it. A later start shows no guide.
     */
    @Test fun theFirstStartShowsTheGuideOnceUntilItsLastPageIsClosed() {
        val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        val guide = start().supportFragmentManager.fragments.filterIsInstance<GuideDialogFragment>().single()
        assertTrue(guide.dialog!!.isShowing)
        val pager = guide.requireView() as ViewPager2
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as ViewGroup }
        val drawn = { n: Int ->
            val shot = Bitmap.createBitmap(page().width, page().height, Bitmap.Config.ARGB_8888).also { page().draw(Canvas(it)) }
            File("target/guide-${n + 1}.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val at = { id: Int ->
                val view = page().requireViewById<View>(id)
                val box = Rect(0, 0, view.width, view.height).also { page().offsetDescendantRectToMyCoords(view, it) }
                shot.getPixel(box.centerX(), box.centerY())
            }
            val dots = listOf(R.id.guide_dot_1, R.id.guide_dot_2, R.id.guide_dot_3).map(at)
            val others = dots.filterIndexed { i, _ -> i != n }
            assertTrue((dots + at(R.id.guide_image)).all { Color.alpha(it) == 255 } && others[0] == others[1] && dots[n] != others[0])
        }
        val tap = { word: String ->
            generateSequence(views(page()).first { it is TextView && it.isShown && it.text.toString() == word }) { it.parent as? View }
                .first { it.hasOnClickListeners() }.performClick()
            idle()
        }
        drawn(0)
        tap("Next")
        drawn(1)
        tap("Next")
        assertEquals(2, pager.currentItem)
        drawn(2)
        tap("Got it")
        assertFalse(guide.isAdded)
        // a later start, in a new process
        IMainFirstForeground.processFirst = true
        assertTrue(start().supportFragmentManager.fragments.none { it is GuideDialogFragment })
        backend.stop()
    }
}
