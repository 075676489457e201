package library.subscription

import android.app.Application
import app.subscription.SubscriptionRepository
import app.subscription.event.ChannelEvent
import com.ixvonex.extractor.dex.StubYtbServer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionRepositoryTest {

    /**
     * Subscribing announces the new state and the channel joins the subscription list; a failed
     * toggle (signed out) announces the old state.
     */
    @Test fun toggleAnnouncesStateAndListsChannel() {
        Boot.start()
        StubYtbServer.signedIn = { true }
        @Suppress("OPT_IN_USAGE")
        val first = GlobalScope.async { SubscriptionRepository.flow.first() }
        Thread.sleep(100)
        Boot.run { SubscriptionRepository.toggleSubscription("UCcook", false, "UCcook", null, "channel") }
        val event = Boot.run { first.await() } as ChannelEvent.SubscriptionChanged
        assertEquals("UCcook", event.channelId)
        assertTrue(event.isSubscribed)
        val page = Boot.run { SubscriptionRepository.fetchChannelPage("") }
        assertEquals(listOf("UCcook"), page!!.channelList.map { it.id })

        StubYtbServer.signedIn = { false }
        @Suppress("OPT_IN_USAGE")
        val second = GlobalScope.async { SubscriptionRepository.flow.first() }
        Thread.sleep(100)
        Boot.run { SubscriptionRepository.toggleSubscription("UCcook", true, "UCcook", null, "channel") }
        assertTrue((Boot.run { second.await() } as ChannelEvent.SubscriptionChanged).isSubscribed)
    }
}
