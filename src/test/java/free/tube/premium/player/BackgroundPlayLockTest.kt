package free.tube.premium.player

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.player.ILockScreenDialog
import com.ixvonex.module.me_impl.policy.PolicyActivity
import com.ixvonex.module.play_background_interface.IPlayBackgroundComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.lockscreen.BackgroundPlayLockDialog
import rx.FragmentPlayLockScreenBinding

/**
 * The background-play lock screen the detail page shows through the play-background component:
 * it asks for the playing video when it opens, shows it, and hands its buttons to the player.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundPlayLockTest {
    private val activity = Robolectric.buildActivity(PolicyActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), PolicyActivity::class.java).putExtra(PolicyActivity.KEY_URL, "about:blank"))
        .setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun lockScreenShowsTheVideoAndHandsItsButtonsToThePlayer() {
        val calls = mutableListOf<String>()
        val player = object : ILockScreenDialog.ControlListener {
            override fun onPlayNext() { calls += "next" }
            override fun onPlayPrevious() { calls += "previous" }
            override fun onPlayPause() { calls += "playPause" }
            override fun onFullScreen() { calls += "fullScreen" }
            override fun onClose() { calls += "close" }
            override fun onSeek() { calls += "refresh" }
        }
        val lock = IPlayBackgroundComponent.getLockScreenDialog2(player)
        lock.showDialog(activity.supportFragmentManager)
        idle()
        val dialog = lock as BackgroundPlayLockDialog
        assertTrue(dialog.isAdded)
        // opening, it asks the player to fill it in
        assertEquals(listOf("refresh"), calls)

        lock.showVideoInfo("", "Video one", "Channel one", false, true)
        lock.updatePlayState(124)
        idle()
        val screen = dialog.dataBinding as FragmentPlayLockScreenBinding
        assertEquals("Video one", screen.tvTitle.text.toString())
        assertEquals("Channel one", screen.tvChannel.text.toString())
        assertTrue(screen.tvTime.text.isNotEmpty())
        assertFalse(screen.ivPre.isEnabled)
        assertTrue(screen.ivNext.isEnabled)

        screen.ivNext.performClick()
        screen.ivPlayPause.performClick()
        assertEquals(listOf("refresh", "next", "playPause"), calls)

        lock.hide()
        idle()
        assertFalse(dialog.isAdded)
    }
}
