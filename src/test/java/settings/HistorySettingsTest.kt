package settings

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.module.settings_impl.history.HistorySettingsViewModel
import config.StartupSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.content.SearchHistoryManager
import settings3.ItemIds

/** The history settings page on the real App: its rows, and what a tap stores for the code that reads it. */
@RunWith(RobolectricTestRunner::class)
class HistorySettingsTest {
    private val view get() = View(ApplicationProvider.getApplicationContext())

    private fun page() = HistorySettingsViewModel().also { it.itemsLiveData.observeForever {} }

    /** Turning search history off stops the search box from keeping what is searched; on again, it keeps it. */
    @Test fun searchHistorySwitchReachesTheSearchBox() {
        val vm = page()
        val row = vm.listData.value!!.first { it.title == ItemIds.searchHistoryTitle }
        row.switch = false
        vm.onItemClick(view, 2, row)
        assertFalse(StartupSettings.searchHistorySwitch().value)
        val search = SearchHistoryManager()
        search.addToCache("lofi")
        assertTrue(search.allItems.isEmpty())

        row.switch = true
        vm.onItemClick(view, 2, row)
        search.addToCache("lofi")
        assertEquals(1, search.allItems.size)
    }

    /** A guest's watch-history switch is stored as tapped; the resume row under it shows only while it is on. */
    @Test fun watchHistorySwitchShowsTheResumeRow() {
        val vm = page()
        val titles = { vm.itemsLiveData.value!!.size }
        val rows = vm.listData.value!!
        assertEquals(listOf(ItemIds.watchHistoryTitle, ItemIds.resumeFromLastPositionTitle, ItemIds.searchHistoryTitle),
            rows.take(3).map { it.title })
        val before = titles()
        val watch = rows.first()
        watch.switch = false
        vm.onItemClick(view, 0, watch)
        assertFalse(StartupSettings.flagH.value)
        assertEquals(before - 1, titles())
        watch.switch = true
        vm.onItemClick(view, 0, watch)
        assertTrue(StartupSettings.flagH.value)
        assertEquals(before, titles())
    }
}
