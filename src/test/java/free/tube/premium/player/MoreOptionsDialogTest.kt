package free.tube.premium.player

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.common.NavigationHelper
import app.media.util.MediaStreamUtils
import app.playeroptions.TimerType
import app.ui.binding.MoreOptionsHeaderBinding
import app.playqueue.PlayQueue
import app.playqueue.StreamItem
import app.playqueue.StreamPlayQueue
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.me_impl.policy.PolicyActivity
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsMainFragment
import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsTimerFragment
import free.tube.premium.dzapk.R
import localbackend.LocalBackend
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
import playback.StreamInfoItem
import playback.StreamType
import java.nio.file.Files
import java.time.Duration

/**
 * The player's more-options sheet, opened from the player's menu button: its main page leads to
 * the sleep-timer page, a preset there sets the player's timer and closes the sheet, and when the
 * time is up the player pauses and announces the times-up dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MoreOptionsDialogTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun queueOf(id: String): PlayQueue = StreamPlayQueue.fromQueue(object : PlayQueue(0,
        listOf(StreamItem(StreamInfoItem(0, "https://www.youtube.com/watch?v=$id", id, StreamType.VIDEO_STREAM)))) {
        override fun isPlaylist() = false
        override fun dispose() {}
    })

    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is TextView -> listOf(child.text.toString())
            is ViewGroup -> texts(child)
            else -> emptyList()
        }
    }

    @Test
    fun sleepTimerPickedInTheSheetPausesThePlayerWhenTimeIsUp() {
        // the sheet shows over the screen in front (any screen of the app hosts it)
        Robolectric.buildActivity(PolicyActivity::class.java,
            Intent(app, PolicyActivity::class.java).putExtra(PolicyActivity.KEY_URL, "about:blank")).setup()
        NavigationHelper.playWithCurrentPlayerType(app, queueOf("v01"), ILanvoTixTransmitManager.createTransmit("test"), false)
        val service = Robolectric.buildService(MainPlayer::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        val player = service.playerFragment
        val deadline = System.currentTimeMillis() + 20_000
        while (player.player?.let { MediaStreamUtils.getStreamInfo(it)?.id } != "v01" && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(50)
        }
        assertTrue(player.player!!.playWhenReady)

        // the player's menu button
        player.moreOptionsButton.performClick()
        idle()
        val sheet = player.playlistDialog!!
        assertTrue(sheet.isAdded)
        val pages = (sheet.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        val main = pages.primaryNavigationFragment as MoreOptionsMainFragment
        assertEquals("Sleep timer", main.binding.labelShare.text.toString())

        // the sleep-timer row opens the timer page with its presets
        main.binding.itemHelp.performClick()
        idle()
        val timer = pages.primaryNavigationFragment as MoreOptionsTimerFragment
        val rows = (timer.dataBinding as MoreOptionsHeaderBinding).tagsLayout
        assertEquals(listOf("Off", "End of video", "15 minutes", "30 minutes", "45 minutes", "60 minutes", "120 minutes", "Custom"), texts(rows))

        // 15 minutes: the player counts down and the sheet closes
        rows.getChildAt(2).performClick()
        idle()
        assertEquals(TimerType.TimeInMinute, player.sleepTimer!!.type)
        assertTrue(player.sleepTimerMillis in 14 * 60 * 1000L..15 * 60 * 1000L)
        assertFalse(sheet.isAdded)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(2))
        assertFalse(player.player!!.playWhenReady)
        val timesUp = shadowOf(app).broadcastIntents.last {
            it.action == "free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_SHOW_TIMES_UP_DIALOG"
        }
        assertEquals("Sleep timer: playback paused after 15 minutes", timesUp.getStringExtra("key_times_up_tip"))
    }
}
