package library.subscription

import com.ixvonex.module.subscription_impl.page.SubscriptionOutsideViewModel
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import library.Boot
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.ui.SubscriptionEntranceItem
import subscription.ui.SubscriptionHeaderItem

@RunWith(RobolectricTestRunner::class)
class SubscriptionFeedTest {

    /**
     * The library offers the subscriptions entrance; after subscribing to a channel through the
     * subscription component, the subscriptions page opens with its channel strip over the
     * channel's videos.
     */
    @Test fun subscribedChannelShowsOnTheSubscriptionsPage() {
        Boot.start()
        Boot.signIn()
        assertTrue(ISubscriptionComponent.getSubscriptionEntranceGroup() is SubscriptionEntranceItem)
        Boot.run { ISubscriptionComponent.toggleSubscribeChannel("UCcook", false, "UCcook", null, "channel") }

        val rows = Boot.run { SubscriptionOutsideViewModel().request(true) }.data!!
        assertTrue(rows.first() is SubscriptionHeaderItem)
        assertTrue(rows.size > 1)
    }
}
