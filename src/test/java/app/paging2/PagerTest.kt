package app.paging2

import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pager's loads: first page, next pages while a next-page address is known, and failures. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagerTest {

    private fun ends(events: List<PageEvent<String>>) =
        events.filterIsInstance<PageEndResult<String>>().map { "${it.startType}:${it.endType}:${it.code}:${it.data}" }

    @Test
    fun pagesFollowTheNextPageAddressAndFailuresEndAsFail() {
        val scope = MainScope()
        var served = 0
        lateinit var pager: PagerImpl<String>
        pager = PagerImpl(scope, request = { first ->
            pager.url = "page2"
            PageDataResponse(200, listOf(if (first) "first" else "refreshed"))
        }, requestMore = {
            served++
            pager.url = ""
            if (served == 1) PageDataResponse(200, listOf("second")) else PageDataResponse(500, null)
        })
        val events = mutableListOf<PageEvent<String>>()
        pager.results.onEach { events += it }.launchIn(scope)
        val looper = shadowOf(Looper.getMainLooper())

        pager.refresh(true)
        looper.idle()
        pager.loadMore()
        looper.idle()
        assertFalse(pager.hasMore())
        // No next page: load-more ends without a request.
        pager.loadMore()
        looper.idle()
        pager.refresh(false)
        looper.idle()
        pager.loadMore()
        looper.idle()

        assertEquals(
            listOf(
                "Loading:Succeed:200:[first]",
                "LoadMore:Succeed:200:[second]",
                "LoadMore:NoMore:4040404:null",
                "Refresh:Succeed:200:[refreshed]",
                "LoadMore:Fail:500:null",
            ),
            ends(events),
        )
        assertEquals(2, served)
        scope.cancel()
    }
}
