package me

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.me2.MeFragment
import app.notification.NotificationCounter
import com.ixvonex.module.me_impl.policy.PolicyActivity
import com.ixvonex.module.me_interface.IMeComponent
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab's badge and pages, on the real App: MeApp's callbacks feed the badge from the notification count. */
@RunWith(RobolectricTestRunner::class)
class MeBadgeTest {

    private fun badgeBecomes(value: Int): Int {
        repeat(200) {
            if (IMeComponent.meNumFlow.value == value) return value
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return IMeComponent.meNumFlow.value
    }

    /**
     * Until the Me tab is first shown a zero count shows as the -1 dot; a count shows as itself; once
     * the tab has been shown zero is zero. The terms page opens on the policy screen.
     */
    @Test fun badgeFollowsTheNotificationCountAndTheFirstShowing() {
        Boot.start()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals(MeFragment::class.java, IMeComponent.meTabClass)

        assertEquals(-1, badgeBecomes(-1))
        NotificationCounter.addCount(3, "user")
        assertEquals(3, badgeBecomes(3))
        FirstShowMeTabState.firstShowMeTab = false
        NotificationCounter.resetCount()
        assertEquals(0, badgeBecomes(0))

        IMeComponent.openServiceTerms(screen)
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(PolicyActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("key_url")!!.startsWith("https://"))
    }
}
