package com.ixvonex.module.subscription_impl

import activityext.getSupportFragmentManager
import app.activity.ActivityStackManager
import androidx.fragment.app.Fragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import app.subscription.event.ChannelEvent
import app.subscription2.SubscriptionItemFragment
import host.SubscriptionAware
import kotlinx.coroutines.flow.Flow
import listitem.ListItem
import app.subscription.SubscriptionRepository
import ui.route.FragmentAnimations
import ui.route.FragmentIds
import subscription.SubscriptionTabFragmentReplaceClass
import analytics.subscribe.SubscriptionTracker

class SubscriptionComponent : ISubscriptionComponent {

    override fun getSubscriptionClass(): Class<out Fragment> = SubscriptionTabFragmentReplaceClass.getFragmentClass()

    override fun getSubscriptionEntranceGroup(): ListItem = SubscriptionTabFragmentReplaceClass.getFragmentProvider()

    override fun getSubscriptionEventFlow(): Flow<ChannelEvent> =
        SubscriptionRepository.instance.getFlow()


    override fun gotoSubscription() {
        // Uses the first created activity marked SubscriptionAware. If there is none, navigation
        // is skipped and no click is tracked.
        val activity =
            ActivityStackManager.instance.getCreatedActivities().firstOrNull { it is SubscriptionAware }
                ?: return
        val supportFM = activity.getSupportFragmentManager() ?: return

        // Only a resumed SubscriptionAware fragment can host the page. Its child manager is used,
        // so the back stack entry stays inside that fragment.
        val parentFM = supportFM.fragments.firstOrNull { fragment ->
            fragment.isResumed && fragment is SubscriptionAware
        }?.childFragmentManager ?: return

        parentFM.beginTransaction().run {
            setCustomAnimations(FragmentAnimations.enter, FragmentAnimations.exit, FragmentAnimations.enter, FragmentAnimations.exit)
            // The full class name is the tag for finding the fragment, and the simple name is the
            // back stack entry name.
            replace(FragmentIds.container, SubscriptionItemFragment(), SubscriptionItemFragment::class.java.name)
            addToBackStack(SubscriptionItemFragment::class.java.simpleName)
            commit()
        }

        // This runs only after a commit. Every early return above skips tracking.
        SubscriptionTracker.trackClickEntrance()
    }


    override suspend fun toggleSubscribeChannel(
        channelId: String,
        haveSubscribed: Boolean,
        params: String,
        lanvoTix: ILanvoTixTransmit,
        from: String
    ) {
        SubscriptionRepository.instance.apply {
            toggleSubscription(channelId, haveSubscribed, params, lanvoTix, from)
        }
    }
}
