package shorts

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortVideoFragment
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.VideoCardFragment
import free.tube.premium.dzapk.R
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
import java.nio.file.Files

/** The Shorts tab from the program's start: SplashActivity, MainActivity, then a tap on the tab. */
@RunWith(RobolectricTestRunner::class)
class ShortsTabPagerTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test fun theShortsTabShowsTheHostsShortsAndPagesOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val label = main.getString(R.string.v2)
        views(main.requireViewById(R.id.main_bottom_tab)).first { it is TextView && it.text.toString() == label }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        val shorts = { fragments(main.supportFragmentManager).filterIsInstance<ShortVideoFragment>().firstOrNull() }
        idleUntil { shorts()?.vm?.loaded?.value == true }
        val pager = shorts()!!.requireView().requireViewById<ViewPager2>(R.id.pager)
        // the error panel (shown when the shorts fail to load) has its icon
        assertEquals(R.drawable.player_error, shadowOf(shorts()!!.requireView().requireViewById<ImageView>(R.id.ivError).drawable).createdFromResId)
        assertTrue(pager.adapter!!.itemCount >= 3)
        val card = { fragments(main.supportFragmentManager).filterIsInstance<VideoCardFragment>().first { it.isResumed } }
        idleUntil { runCatching { card() }.isSuccess }
        // the card shows the short's details from the host
        val title = { card().requireView().requireViewById<TextView>(R.id.tvVideoTitle).text.toString() }
        idleUntil { title().isNotEmpty() }
        assertEquals(card().vm.shortsDetail.value!!.content.title, title())
        // its comment, share and more buttons show, each with its own image
        val art = listOf(R.id.ivComment, R.id.ivShare, R.id.ivMore).map { card().requireView().requireViewById<ImageView>(it) }
            .onEach { assertTrue(it.isShown) }.map { shadowOf(it.drawable).createdFromResId }
        assertEquals(art.toString(), 3, art.distinct().size)
        // the channel's picture, served by the local backend
        val channel = { card().requireView().requireViewById<ImageView>(R.id.ivChannelImg) }
        idleUntil { channel().drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue(channel().isShown && channel().drawable is android.graphics.drawable.BitmapDrawable)
        // swiping on: the next card shows the next short
        val second = shorts()!!.vm.allShorts.value[1]
        pager.currentItem = 1
        idleUntil { card().videoInfo.videoId == second.videoId }
        assertEquals(second.videoId, card().videoInfo.videoId)
    }
}
