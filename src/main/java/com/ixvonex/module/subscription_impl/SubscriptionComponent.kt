/*
 * Exposes the subscription feature through ISubscriptionComponent: the fragment class and entrance
 * item come from FragmentRouter, while channel events and subscribe toggles go through
 * SubscriptionRepository. Navigation walks from the activity stack down to a resumed
 * SubscriptionAware fragment, pushes a SubscriptionItemFragment into that fragment's child
 * manager, then records an entrance click.
 */
package com.ixvonex.module.subscription_impl

import app.ext.getSupportFragmentManager
import app.activity.ActivityStackManager
import androidx.fragment.app.Fragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import app.subscription.event.ChannelEvent
import app.subscription2.SubscriptionItemFragment
import app.subscription.SubscriptionAware
import kotlinx.coroutines.flow.Flow
import click.ListItem
import app.subscription.SubscriptionRepository
import res.TransitionAnims
import ui.route.FragmentIds
import ui.route.FragmentRouter
import analytics.subscribe.SubscriptionTracker

class SubscriptionComponent : ISubscriptionComponent {

    override fun getSubscriptionClass(): Class<out Fragment>? = FragmentRouter.getFragmentClass()

    override fun getSubscriptionEntranceGroup(): ListItem = FragmentRouter.getFragmentProvider()

    override fun getSubscriptionEventFlow(): Flow<ChannelEvent> =
        SubscriptionRepository.flow


    /**
     * Each lookup returns silently when nothing matches: no created SubscriptionAware activity, no
     * support fragment manager, or no resumed SubscriptionAware fragment. In those cases no
     * transaction runs and no click is tracked.
     */
    override fun gotoSubscription() {
        val activity =
            ActivityStackManager.instance.getCreatedActivities().firstOrNull { it is SubscriptionAware }
                ?: return
        val supportFM = activity.getSupportFragmentManager() ?: return

        val parentFM = supportFM.fragments.firstOrNull { fragment ->
            fragment.isResumed && fragment is SubscriptionAware
        }?.childFragmentManager ?: return

        parentFM.beginTransaction().run {
            // The same enter and exit animations are reused for the pop direction, so going back
            // plays the same pair.
            setCustomAnimations(TransitionAnims.enterAnim, TransitionAnims.exitAnim, TransitionAnims.enterAnim, TransitionAnims.exitAnim)
            replace(FragmentIds.container, SubscriptionItemFragment(), SubscriptionItemFragment::class.java.name)
            // The back-stack entry lets Back pop the item page and restore what the container
            // showed before.
            addToBackStack(SubscriptionItemFragment::class.java.simpleName)
            commit()
        }

        SubscriptionTracker.trackClickEntrance()
    }


    override suspend fun toggleSubscribeChannel(
        channelId: String,
        haveSubscribed: Boolean,
        params: String,
        lanvoTix: ILanvoTixTransmit?,
        from: String
    ) {
        SubscriptionRepository.apply {
            toggleSubscription(channelId, haveSubscribed, params, lanvoTix, from)
        }
    }
}
