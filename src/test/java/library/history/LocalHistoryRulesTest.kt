package library.history

import app.localhistory.LocalHistoryPrefs
import android.app.Application
import com.ixvonex.module.history_impl.local_recent.LocalRecentManager
import com.ixvonex.module.history_impl.local_recent.db.LocalRecentDatabase
import com.ixvonex.module.history_interface.local_recent.ILocalRecentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import videoaction.VideoDownloadAction
import videoaction.VideoPlayAction

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalHistoryRulesTest {

    /**
     * The store keeps the 50 most recent videos (the eldest leaves memory and the database), a
     * download action updates the watched percent of a known video only, the switch stops
     * recording, and clear empties the database.
     */
    @Test fun lruCapPercentSwitchAndClear() {
        startApp()
        val manager = LocalRecentManager.getInstance()
        (0..50).forEach { record(VideoPlayAction(video("v$it"))) }
        waitFor { manager.getAllLocalHistory().size == 50 && rows().size == 50 && "v50" in rows() }
        assertEquals(50, rows().size)
        assertFalse("v0" in rows())
        assertEquals("v50", manager.getAllLocalHistory().first().id)

        val dao = LocalRecentDatabase.getInstance().localRecentDao()
        fun percent(id: String) = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao.findById(id)?.percentWatched }
        record(VideoDownloadAction(video("v7").apply { percentWatched = 40 }))
        record(VideoDownloadAction(video("zz").apply { percentWatched = 40 }))
        waitFor { percent("v7") == 40 }
        assertEquals(40, percent("v7"))
        assertEquals(null, percent("zz"))

        LocalHistoryPrefs.setRecordHistorySwitch(false)
        record(VideoPlayAction(video("off")))
        Thread.sleep(300)
        assertFalse("off" in rows())
        LocalHistoryPrefs.setRecordHistorySwitch(true)

        manager.clearAllLocalHistory()
        assertTrue(manager.getAllLocalHistory().isEmpty())
        waitFor { rows().isEmpty() }
        assertEquals(emptyList<String>(), rows())
    }
}
