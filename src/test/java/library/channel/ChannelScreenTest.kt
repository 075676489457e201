package library.channel

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.channel6.ChannelFragment
import app.ui.binding2.ChannelPageBinding
import com.google.android.material.tabs.TabLayout
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelScreenTest {

    /** The channel page drawn through its data binding: the channel's name in the header and its five tabs. */
    @Test fun channelPageShowsHeaderAndTabs() {
        Boot.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val activity = controller.setup().get()
        val page = ChannelFragment.newInstance(ILanvoTixTransmitManager.createTransmit("test"), "UCcook", "https://www.youtube.com/channel/UCcook", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val tabs = { (page.dataBinding as ChannelPageBinding).tabLayout }
        repeat(300) { if (tabs().tabCount < 5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf("Home", "Videos", "Playlists", "Channels", "About"), (0 until tabs().tabCount).map { tabs().getTabAt(it)!!.text.toString() })
        assertEquals("Quick Kitchen", (page.dataBinding as ChannelPageBinding).titleView.text.toString())
    }
}
