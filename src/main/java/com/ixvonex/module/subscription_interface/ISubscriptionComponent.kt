/*
 * Declares the subscription module's service contract. Its companion object implements the same
 * contract by forwarding every call to one implementation obtained from loadService. Callers can
 * therefore write ISubscriptionComponent.gotoSubscription() without looking up the service
 * themselves. Nullable results are passed back unchanged.
 */
package com.ixvonex.module.subscription_interface

import androidx.fragment.app.Fragment
import app.service.loadService
import app.subscription.event.ChannelEvent
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.Flow

interface ISubscriptionComponent : IKeepAutoService {

    companion object : ISubscriptionComponent {

        /**
         * Looked up once, when the companion is first initialised, and reused for every forwarded
         * call.
         */
        private val subscriptionComponent = loadService(
            ISubscriptionComponent::class.java
        )

        override fun getSubscriptionClass(): Class<out Fragment>? {
            return subscriptionComponent.getSubscriptionClass()
        }

        override fun getSubscriptionEntranceGroup(): ListItem? {
            return subscriptionComponent.getSubscriptionEntranceGroup()
        }

        override fun gotoSubscription() {
            subscriptionComponent.gotoSubscription()
        }

        /**
         * Suspends for as long as the loaded implementation's call does, with all arguments passed
         * through in the same order.
         */
        override suspend fun toggleSubscribeChannel(
            channelId: String,
            haveSubscribed: Boolean,
            params: String,
            lanvoTix: ILanvoTixTransmit?,
            from: String,
        ) {
            subscriptionComponent.toggleSubscribeChannel(
                channelId,
                haveSubscribed,
                params,
                lanvoTix,
                from,
            )
        }

        override fun getSubscriptionEventFlow(): Flow<ChannelEvent>? {
            return subscriptionComponent.getSubscriptionEventFlow()
        }
    }

    /**
     * May return null, and the companion passes that null to the caller.
     */
    fun getSubscriptionClass(): Class<out Fragment>?

    fun getSubscriptionEntranceGroup(): ListItem?

    fun getSubscriptionEventFlow(): Flow<ChannelEvent>?

    fun gotoSubscription()

    suspend fun toggleSubscribeChannel(
        channelId: String,
        haveSubscribed: Boolean,
        params: String,
        lanvoTix: ILanvoTixTransmit?,
        from: String,
    )
}
