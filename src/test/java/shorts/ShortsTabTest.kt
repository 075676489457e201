package shorts

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.history2.PlayerInfoRepository
import app.youtube.source.QueueItem
import com.google.android.exoplayer2.Player
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsInfo
import com.welsabex.ixvonex.player.PlayerController
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortVideoViewModel
import localbackend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShortsTabTest {
    /** The program's start: the real App runs every initializer (NonGpApp loads the host). */
    @Before fun boot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /** The shorts tab's view model asks the host for a watch sequence, then lists the shorts. */
    @Test fun shortsTabListsTheShorts() {
        val vm = ShortVideoViewModel()
        vm.loadShorts()
        val until = System.currentTimeMillis() + 20_000
        while (vm.loading.value == true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        assertFalse(vm.error.value!!)
        assertTrue(vm.loaded.value!!)
        val ids = vm.allShorts.value.map { it.videoId }
        assertEquals(listOf("v03", "v07", "v11"), ids.filter { it in setOf("v03", "v07", "v11") }.distinct())
    }

    /** The shorts player's queue loads a short's streams from the host when playback starts. */
    @Test fun shortsPlayerLoadsTheShortsStreams() {
        val controller = PlayerController.create(ApplicationProvider.getApplicationContext(), null)
        controller.getQueue().addItems(listOf(QueueItem.fromShortsInfo(ShortsInfo("v03", "v03", emptyList()))))
        controller.restart()
        val until = System.currentTimeMillis() + 20_000
        while (controller.getTrackInfo(0) == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        val info = (controller.getTrackInfo(0) as PlayerInfoRepository.AnalysisResult.Success).info
        assertEquals("v03", info.getData().id)
        assertTrue(info.isPlayable())
        controller.release()
    }

    /** A short that plays to its end moves the player on to the next short: the queue reports it, and a replay plays it again. */
    @Test fun aShortThatEndsMovesThePlayerOnToTheNextShort() {
        val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        val controller = PlayerController.create(ApplicationProvider.getApplicationContext(), null)
        val player = controller.getQueue() as Player
        try {
            controller.getQueue().addItems(listOf("v11", "v07").map { QueueItem.fromShortsInfo(ShortsInfo(it, it, emptyList())) })
            controller.restart()
            val until = System.currentTimeMillis() + 90_000
            while (player.currentMediaItemIndex != 1 && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5)
            }
            assertEquals(1, player.currentMediaItemIndex)
            assertEquals("v07", controller.getCurrentItem()?.videoId)
            controller.replay()
            assertEquals(1, player.currentMediaItemIndex)
        } finally {
            controller.release()
            backend.stop()
        }
    }
}
