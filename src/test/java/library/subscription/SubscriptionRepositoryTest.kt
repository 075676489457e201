package library.subscription

import android.app.Application
import app.subscription.SubscriptionRepository
import app.subscription.event.ChannelEvent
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

@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryTest {

    /**
     * Subscribing announces the new state and the channel joins the subscription list; a refused
     * subscribe (signed out) announces the old state.
     */
    @Test fun toggleAnnouncesStateAndListsChannel() {
        Boot.start()
        Boot.signIn()
        @Suppress("OPT_IN_USAGE")
        val first = GlobalScope.async { SubscriptionRepository.flow.first() }
        Thread.sleep(100)
        Boot.run { SubscriptionRepository.toggleSubscription("UCcook", false, "UCcook", null, "channel") }
        val event = Boot.run { first.await() } as ChannelEvent.SubscriptionChanged
        assertEquals("UCcook", event.channelId)
        assertTrue(event.isSubscribed)
        val page = Boot.run { SubscriptionRepository.fetchChannelPage("") }
        assertEquals(listOf("UCcook"), page!!.channelList.map { it.id })

        Boot.signOut()
        @Suppress("OPT_IN_USAGE")
        val second = GlobalScope.async { SubscriptionRepository.flow.first() }
        Thread.sleep(100)
        Boot.run { SubscriptionRepository.toggleSubscription("UCtune", false, "UCtune", null, "channel") }
        val refused = Boot.run { second.await() } as ChannelEvent.SubscriptionChanged
        assertEquals("UCtune", refused.channelId)
        assertFalse(refused.isSubscribed)
    }
}
