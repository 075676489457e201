package free.tube.premium.player

import android.app.Activity
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.player.mapping.MediaSourceTag
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import media.retry.PlaybackSettingsDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback.StreamInfo
import playback.StreamType
import playback.VideoStream
import player.menu.QualitySelector
import player.menu.SpeedSelector

/** The player's speed and quality menus: the list shown under the control, the pick handed back. */
@RunWith(RobolectricTestRunner::class)
class PlayerMenuTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val anchor = TextView(activity).also { activity.setContentView(it) }

    private fun shownList(): ListView {
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        return popup.contentView as ListView
    }

    private fun labels(list: ListView) = (0 until list.adapter.count).map { list.adapter.getItem(it).toString().trim() }

    /** The speed menu checks the current speed; tapping a preset hands that speed to the player. */
    @Test fun speedMenuShowsPresetsAndPicksASpeed() {
        val picked = mutableListOf<Float>()
        val selector = SpeedSelector(activity, object : SpeedSelector.SpeedListener {
            override fun onSpeedSelected(selectedSpeed: Float) { picked += selectedSpeed }
            override fun onSpeedPitchChanged(speed: Float, pitch: Float, isSkipSilent: Boolean) = Unit
            override fun getSelectedSpeedLabel() = "1.5X"
            override fun onPopupShown() = Unit
            override fun onPopupDismissed() = Unit
        })
        selector.initPopup(anchor)
        // a popup player (no customising) gets the presets only
        selector.show(false)
        val list = shownList()
        assertEquals(listOf("0.25x", "0.5x", "0.75x", "1x", "1.25x", "1.5x", "2x", "3x"), labels(list))
        // labels match case-insensitively
        assertEquals(5, list.checkedItemPosition)
        list.performItemClick(null, 6, 6)
        assertEquals(listOf(2f), picked)
        // the video player also offers the custom entry, last
        selector.show(true)
        assertEquals("Custom", labels(shownList()).last())
    }

    /** In auto mode the quality menu leads with Auto (checked); re-picking it changes nothing. */
    @Test fun qualityMenuLeadsWithAutoAndIgnoresTheCurrentPick() {
        val changes = mutableListOf<String?>()
        val selector = QualitySelector(activity, object : QualitySelector.QualityListener {
            override fun onQualityChanged(tag: IBusinessMediaTag?, oldQuality: String?) { changes += oldQuality }
            override fun onQualityPopupShown() = Unit
            override fun onQualityPopupDismissed() = Unit
            override fun canApplyQuality(tag: IBusinessMediaTag) = true
        })
        val info = StreamInfo(0, "https://www.youtube.com/watch?v=v1", "https://www.youtube.com/watch?v=v1",
            StreamType.VIDEO_STREAM, "v1", "Video", 0)
        val streams = listOf(VideoStream("u720", 22, "720p", false, false), VideoStream("u360", 18, "360p", false, false))
        selector.initPopup(anchor)
        selector.onMediaSourceChanged(MediaSourceTag(info, streams, -1, null, null, false, null))
        selector.show()
        val list = shownList()
        assertEquals(listOf("Auto", "720p", "360p"), labels(list))
        assertEquals(0, list.checkedItemPosition)
        assertEquals("Auto", selector.getDisplayLabel())
        list.performItemClick(null, 0, 0)
        assertTrue(changes.isEmpty())
        // once the player reports the adaptive track's size, the label names it
        selector.setAutoLabel("360p")
        assertEquals("Auto (360p)", selector.getDisplayLabel())
    }

    /** The custom speed dialog still hands its values on after the activity is recreated. */
    @Test fun customSpeedDialogKeepsItsListenerAcrossRecreation() {
        val speeds = mutableListOf<Float>()
        var host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        PlaybackSettingsDialog.newInstance(1.5f, 1f, false, object : PlaybackSettingsDialog.PlaybackSettingsListener {
            override fun onSettingsChanged(speed: Float, pitch: Float, skipSilence: Boolean, custom: Boolean, skipSilent: Boolean) { speeds += speed }
        }).show(host.get().supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        host = host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (host.get().supportFragmentManager.fragments.single() as DialogFragment).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1.5f), speeds)
    }
}
