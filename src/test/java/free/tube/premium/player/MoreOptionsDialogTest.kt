package free.tube.premium.player

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.media.util.MediaStreamUtils
import app.playeroptions.TimerType
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import localbackend.LocalBackend
import media.retry.PlayerHolder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The player's more-options sheet from the program's start (a home row, the detail page, a tap on
 * the video, the player's menu button): each row shows its icon and label and works by tap; Repeat
 * toggles, Open in browser opens the video's page, and a time picked on the sleep-timer page pauses
 * the player when it is up and announces the times-up tip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreOptionsDialogTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After fun unbindPlayer() = PlayerHolder.stopService(app)

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The row the user taps: the shown label starting with [label] and the view above it that takes the tap. */
    private fun row(root: View, label: String): View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.startsWith(label) }
        ?.let { v -> generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() } }

    @Test
    fun theSheetsRowsShowTheirLabelsAndWorkByTap() {
        val service = Robolectric.buildService(MainPlayer::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainPlayer::class.java), service.onBind(null))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { row(main.window.decorView, "Cat meets cucumber") != null }
        row(main.window.decorView, "Cat meets cucumber")!!.performClick()
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as? VideoDetailFragment }
        idleUntil { detail()?.view?.let { "My cat does the same!" in shown(it) } == true }
        detail()!!.layoutController.rootLayout.performClick()
        val player = service.playerFragment
        idleUntil {
            generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 1) }
            player.player?.let { MediaStreamUtils.getStreamInfo(it)?.id } == "v01" && player.player!!.playWhenReady
        }

        // the player's menu button opens the sheet: each row shows its icon and its label with the value
        player.moreOptionsButton.performClick()
        idleUntil { player.playlistDialog?.view?.let { row(it, "Sleep timer") } != null }
        val sheet = player.playlistDialog!!
        val root = sheet.requireView()
        val window = sheet.dialog!!.window!!.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/more-options.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // (the captions row shows only for a video with captions)
        assertEquals(listOf("Screen · Fit", "Repeat · Off", "Sleep timer", "Sound · On", "Play with Kodi", "Open in browser"),
            shown(root).filterNot { it.startsWith("Captions") })
        assertTrue(views(root).filterIsInstance<ImageView>().filter { it.isShown }.all { it.drawable != null && it.width > 0 })
        assertTrue(views(root).filterIsInstance<TextView>().filter { it.isShown }.all { Color.alpha(it.currentTextColor) > 0 })

        // Repeat toggles on
        row(root, "Repeat")!!.performClick()
        idleUntil { "Repeat · On" in shown(root) }
        assertTrue(shown(root).toString(), "Repeat · On" in shown(root))
        assertEquals(1, player.repeatMode)

        // Open in browser opens the video's page
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        row(root, "Open in browser")!!.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.youtube.com/watch?v=v01", browser.dataString)

        // Sleep timer opens its page; 15 minutes there sets the player's timer and closes the sheet
        row(root, "Sleep timer")!!.performClick()
        idleUntil { row(sheet.requireView(), "15 minutes") != null }
        assertTrue(shown(sheet.requireView()).containsAll(listOf("Off", "End of video", "15 minutes", "30 minutes", "Custom")))
        row(sheet.requireView(), "15 minutes")!!.performClick()
        idleUntil { !sheet.isAdded }
        assertEquals(TimerType.TimeInMinute, player.sleepTimer!!.type)
        assertFalse(sheet.isAdded)

        // when the time is up the player pauses and the times-up tip is announced
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(2))
        assertFalse(player.player!!.playWhenReady)
        val timesUp = shadowOf(app).broadcastIntents.last {
            it.action == "free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_SHOW_TIMES_UP_DIALOG"
        }
        assertEquals("Sleep timer: playback paused after 15 minutes", timesUp.getStringExtra("key_times_up_tip"))
    }
}
