package library.history

import android.os.Looper
import click.PlaylistItemList
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.history_impl.page.history_inside.list.HistoryInsideListViewModel
import app.list2.VideoItemHolder
import library.Boot
import listitems.HistoryInsideItem
import history.option.HistoryActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pager runs the page's requests on the main thread (the view model sets its toolbar there). */
@Suppress("OPT_IN_USAGE", "EXPERIMENTAL_API_USAGE")
private fun <T> onMain(block: suspend () -> T): T {
    val job = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.Main) { block() }
    repeat(4000) { if (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }
    return job.getCompleted()
}

@RunWith(RobolectricTestRunner::class)
class WatchHistoryListTest {

    /**
     * A watched video (added to the account's history as the player does) lists on the history page
     * under its day header; removing it drops the emptied group, and the page then shows its empty row.
     */
    @Test fun watchedVideoListsAndRemovingItEmptiesThePage() {
        Boot.start()
        Boot.signIn()
        val detail = Boot.run { IYtbDataService.video.requestDetail("https://www.youtube.com/watch?v=v03") }!!.realData!!
        assertEquals(true, Boot.run { IYtbDataService.history.addToHistory(detail) })

        val page = HistoryInsideListViewModel()
        val rows = onMain { page.requestData(false) }.data!!
        val group = rows.filterIsInstance<PlaylistItemList>().single()
        val video = group.groups.filterIsInstance<VideoItemHolder>().single().videoBean
        assertEquals("v03", video.id)

        val (empty, left) = page.removeFromGroups(rows, video)
        assertTrue(empty)
        assertTrue(left.none { it is PlaylistItemList })
        assertTrue(onMain { page.removeVideo(video) })
        assertTrue(onMain { page.requestData(false) }.data!!.any { it is HistoryInsideItem })
    }

    /**
     * The history page's own options: its clear option (DELETE) empties the account's history, and
     * its pause option stops recording until the play option it hands back resumes it.
     */
    @Test fun clearAllEmptiesHistoryAndPauseStopsRecording() {
        Boot.start()
        Boot.signIn()
        val detail = { id: String -> Boot.run { IYtbDataService.video.requestDetail("https://www.youtube.com/watch?v=$id") }!!.realData!! }
        val watched = detail("v03")
        assertEquals(true, Boot.run { IYtbDataService.history.addToHistory(watched) })
        val page = HistoryInsideListViewModel()
        onMain { page.requestData(false) }
        assertEquals("DELETE", page.clearOption!!.type)
        assertTrue(Boot.run { HistoryActions().requestHandleOption(page.clearOption!!) })
        assertTrue(onMain { page.requestData(false) }.data!!.any { it is HistoryInsideItem })

        assertEquals("PAUSE_OUTLINED", page.outlinedOption!!.type)
        val resume = Boot.run { HistoryActions().switchOption(page.outlinedOption!!) }!!
        assertEquals("PLAY_OUTLINED", resume.type)
        val next = detail("v04")
        Boot.run { IYtbDataService.history.addToHistory(next) }
        assertTrue(onMain { page.requestData(false) }.data!!.any { it is HistoryInsideItem })
        assertEquals("PAUSE_OUTLINED", Boot.run { HistoryActions().switchOption(resume) }!!.type)
    }
}
