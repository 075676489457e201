package library.watchlater

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.wacth_later_interface.IWatchLaterComponent
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchLaterTest {

    /**
     * Saving a video for later goes through the registered watch-later component to the account's
     * list, and the answer names the next action (DELETE); removing it empties the list again.
     */
    @Test fun saveAndRemoveThroughComponent() {
        Boot.start()
        Boot.signIn()
        val action = Boot.run { IWatchLaterComponent.addToWatchLater("v02") }
        assertEquals("DELETE", action?.type)
        assertEquals("v02", action?.params)
        val saved = Boot.run { IYtbDataService.video.requestWatchLaterList(null) }
        assertEquals(listOf("v02"), saved?.videoList?.map { it.id })
        assertTrue(Boot.run { IWatchLaterComponent.deleteFromWatchLater("v02") })
        assertEquals(emptyList<String>(), Boot.run { IYtbDataService.video.requestWatchLaterList(null) }?.videoList?.map { it.id })
    }
}
