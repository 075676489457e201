package search

import android.app.ActivityManager
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import callbacks.Group
import com.ixvonex.module.search_impl.search_bar.SearchBarService
import com.ixvonex.module.search_interface.ISearchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchBarTest {

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** Turning the search bar on in the settings starts its service at once and keeps the user's choice; off stops it. */
    @Test fun settingSwitchStartsAndStopsTheService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        idle()
        // what the App's start launched is not this test's
        while (shadowOf(app).nextStartedService != null) Unit
        ISearchBar.switchSearchBarState(true, true, ISearchBar.SETTING_SCENE)
        idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(SearchBarService::class.java.name, started.component!!.className)
        assertEquals("search_bar", started.getStringExtra("business_name"))
        assertTrue(Group.userConfigured.value && Group.userOpen.value)
        // Now running: turning it off stops it.
        val running = ActivityManager.RunningServiceInfo().apply { service = started.component }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        ISearchBar.switchSearchBarState(false, true, ISearchBar.SETTING_SCENE)
        idle()
        assertFalse(Group.userOpen.value)
        assertEquals(SearchBarService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertNull(shadowOf(app).nextStartedService)
    }
}
