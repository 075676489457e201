package library.history

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.history.entrance.HistoryEntranceItem
import app.history.entrance.HistoryOutsideGroupItem
import app.localhistory.LocalHistoryPrefs
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.history_interface.IHistoryComponent
import library.Boot
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryHistoryShelfTest {

    /**
     * The library's history shelf (the history component's outside page, built from the library
     * reply) lists a watched video under its "recent" tab, and the library also gets the entrance
     * row to the full history.
     */
    @Test fun watchedVideoShowsOnTheLibraryHistoryShelf() {
        Boot.start()
        Boot.signIn()
        val detail = Boot.run { IYtbDataService.video.requestDetail("https://www.youtube.com/watch?v=v03") }!!.realData!!
        assertEquals(true, Boot.run { IYtbDataService.history.addToHistory(detail) })

        val library = Boot.run { IYtbDataService.library.requestLibrary() }.realData!!
        val shelf = IHistoryComponent.getOutsideHistoryPage(library.historyList) as HistoryOutsideGroupItem
        assertEquals(listOf("v03"), shelf.items!!.map { it.videoBean.id })
        assertTrue(IHistoryComponent.getInsideHistoryEntranceClass() is HistoryEntranceItem)

        // Bound into its row, the shelf selects the recent tab (which looks unlike the other) and lists the video.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = LayoutInflater.from(screen).inflate(shelf.layoutId, FrameLayout(screen), false)
        val holder = shelf.createViewHolder(view)
        shelf.bindItem(holder, 0)
        assertEquals(1, holder.binding.getRecentTabState())
        val (recent, local) = holder.binding.recentTab to holder.binding.localTab
        assertNotEquals(recent.currentTextColor, local.currentTextColor)
        assertNotEquals((recent.background.current as GradientDrawable).color!!.defaultColor, (local.background.current as GradientDrawable).color!!.defaultColor)
        assertEquals(1, holder.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, holder.binding.emptyView.visibility)
    }

    /**
     * Signed out, the shelf has only the on-this-device tab (and turns on the settings switch that
     * shows it); signed in with that switch on, the account's recent tab comes first beside it.
     */
    @Test fun shelfTabsFollowSignInAndTheLocalHistorySwitch() {
        Boot.start()
        Boot.signOut()
        val signedOut = IHistoryComponent.getOutsideHistoryPage(null) as HistoryOutsideGroupItem
        assertEquals(listOf("local"), signedOut.buildTabMap().keys.toList())
        assertTrue(LocalHistoryPrefs.ShowLocalHistorySwitch.isSwitchOn())

        Boot.signIn()
        val signedIn = IHistoryComponent.getOutsideHistoryPage(emptyList()) as HistoryOutsideGroupItem
        assertEquals(listOf("recent", "local"), signedIn.buildTabMap().keys.toList())
    }
}
