package library.history

import android.app.Application
import com.ixvonex.module.history_impl.local_recent.LocalRecentManager
import com.ixvonex.module.history_impl.local_recent.db.LocalRecentDatabase
import com.ixvonex.module.history_interface.local_recent.ILocalRecentManager
import data.recent.LocalRecent
import data.recent.asVideo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import videoaction.VideoPlayAction

fun startApp(): Application = library.Boot.start()

fun video(id: String) = LocalRecent(id, "https://www.youtube.com/watch?v=$id", "Video $id", "3:00", "", "Chan", 0, 0).asVideo()

fun record(action: videoaction.VideoSourceAction) = kotlinx.coroutines.runBlocking { ILocalRecentManager.recordRecentFlow.emit(action) }

/** The DAO refuses the main thread (the test's), so reads go through IO like the app's own. */
fun rows() = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
    LocalRecentDatabase.getInstance().localRecentDao().getAll().map { it.id }.sorted()
}

/** Polls while the store writes on its own thread; a read that meets a write in progress counts as not yet. */
fun waitFor(check: () -> Boolean) {
    repeat(200) { if (runCatching(check).getOrDefault(false)) return; Thread.sleep(20) }
}

@RunWith(RobolectricTestRunner::class)
class LocalHistoryTest {

    /** HistoryApp starts the store; a played video lands in LocalRecent.db and lists newest first. */
    @Test fun playedVideosAreStoredAndListedNewestFirst() {
        startApp()
        record(VideoPlayAction(video("a")))
        record(VideoPlayAction(video("b")))
        // each put writes the row before it enters the in-memory list
        waitFor { rows().size == 2 && LocalRecentManager.getInstance().getAllLocalHistory().size == 2 }
        assertEquals(listOf("a", "b"), rows())
        assertEquals(listOf("b", "a"), LocalRecentManager.getInstance().getAllLocalHistory().map { it.id })
    }
}
