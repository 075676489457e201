package free.tube.premium.player

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.common.NavigationHelper
import app.media.util.MediaStreamUtils
import app.playqueue.PlayQueue
import app.playqueue.StreamItem
import app.playqueue.StreamPlayQueue
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import localbackend.LocalBackend
import media.retry.PlayerHolder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import playback.StreamInfoItem
import playback.StreamType
import java.nio.file.Files

/**
 * The player service from the program's own entry points (NavigationHelper's play* calls): the
 * queue goes through ObjectCache to MainPlayer, whose VideoPlayerImpl loads each item's streams
 * from the hot-fix stand-in's catalogue and plays them on ExoPlayer.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A player service one test bound stays in the process: the next test's play would go to its (background) player. */
    @After fun unbindPlayer() = PlayerHolder.stopService(app)

    private fun queueOf(vararg ids: String): PlayQueue = StreamPlayQueue.fromQueue(object : PlayQueue(0,
        ids.map { StreamItem(StreamInfoItem(0, "https://www.youtube.com/watch?v=$it", it, StreamType.VIDEO_STREAM)) }) {
        override fun isPlaylist() = false
        override fun dispose() {}
    })

    /** Starts the service the way the helper's intent asks and waits until [done] holds. */
    private fun startService(done: (MainPlayer) -> Boolean): MainPlayer {
        val intent: Intent = shadowOf(app).nextStartedService
        assertEquals(MainPlayer::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(MainPlayer::class.java, intent).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(service) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return service
    }

    private fun currentId(service: MainPlayer) =
        service.playerFragment.player?.let { MediaStreamUtils.getStreamInfo(it)?.id }

    @Test
    fun videoPlayerLoadsTheItemsStreamsAndPlaysAndPauses() {
        NavigationHelper.playWithCurrentPlayerType(app, queueOf("v01", "v02"), ILanvoTixTransmitManager.createTransmit("test"), false)
        val service = startService { currentId(it) == "v01" }
        val player = service.playerFragment
        assertEquals("v01", currentId(service))
        // the item's source lists the catalogue's muxed 360p and video-only 720p streams
        assertEquals(listOf("360p", "720p"), player.currentTag!!.sortedAvailableVideoStreams.map { it.resolution }.sorted())
        // the volume and brightness panels a swipe shows have their pictures
        assertNotNull(player.volumeImageView.drawable)
        assertNotNull(player.brightnessImageView.drawable)
        player.pausePlayback()
        assertFalse(player.player!!.playWhenReady)
        player.play()
        assertTrue(player.player!!.playWhenReady)
    }

    /** The popup player shows its fullscreen and close buttons, each with its picture. */
    @Test
    fun popupPlayerShowsItsFullscreenAndCloseButtons() {
        ShadowSettings.setCanDrawOverlays(true)
        NavigationHelper.playOnPopupPlayer(app, queueOf("v01"), false, false, ILanvoTixTransmitManager.createTransmit("test"))
        val player = startService { currentId(it) == "v01" }.playerFragment
        assertTrue(player.isPopup)
        for (button in listOf(player.fullScreenButton, player.insideCloseButton)) {
            assertEquals(View.VISIBLE, button.visibility)
            assertNotNull(button.drawable)
        }
    }

    /** A pinch past the screen's width stops the popup at the screen's width, still 16:9. */
    @Test
    fun popupResizedPastTheScreenKeepsItsShape() {
        ShadowSettings.setCanDrawOverlays(true)
        NavigationHelper.playOnPopupPlayer(app, queueOf("v01"), false, false, ILanvoTixTransmitManager.createTransmit("test"))
        val player = startService { currentId(it) == "v01" }.playerFragment
        player.resizePopup(player.maxWidth.toInt() * 2, -1)
        assertEquals(player.maxWidth.toInt(), player.popupLayoutParams.width)
        assertEquals(player.computeHeightForWidth(player.maxWidth).toInt(), player.popupLayoutParams.height)
    }

    @Test
    fun backgroundPlayRunsAsAnAudioPlayerWithItsNotification() {
        NavigationHelper.playOnBackgroundPlayer(app, queueOf("v03"), false, ILanvoTixTransmitManager.createTransmit("test"))
        val service = startService { currentId(it) == "v03" }
        // as a detail page about to open does (PlayerPrepare), bind to the running service
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainPlayer::class.java), service.onBind(null))
        PlayerHolder.init(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainPlayer.PlayerType.AUDIO, PlayerHolder.getPlayerType())
        assertTrue(service.playerFragment.isAudioMode)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // it is posted on a channel the app created (a device refuses a foreground notification without one)
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(shadowOf(service).lastForegroundNotification.channelId))
    }
}
