/*
 * Binds one channel row. Tapping the row opens the channel unless the optional listener handles
 * the tap, and a subscribe button is shown or hidden by login state. Every click passes a
 * SubscriptionTabKind, the view, the channel and its position to that listener, and its Boolean
 * result decides whether default handling is skipped.
 */
package app.list2

import android.view.View
import app.adapter.AdapterProvider
import app.databinding.ChannelItemBinding
import logging.Logger
import app.proxy.ChannelProxy
import app.recycler.ViewBindingAdapter
import app.res.BaseListLayout
import app.tabtype.SubscriptionTabKind
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.channel_interface.IChannelComponent

class ChannelItemHolder(
    channelBean: ChannelProxy,
    val lanvoTixTransmit: ILanvoTixTransmit,
    val channelListener: ((
        eventType: SubscriptionTabKind,
        view: View,
        item: ChannelProxy,
        position: Int
    ) -> Boolean)?
) : ViewBindingAdapter<ChannelItemBinding>(), AdapterProvider {

    override val sourceAdapter: ChannelProxy = channelBean

    override fun getViewType(): Int = BaseListLayout.channelItem

    override fun createBinding(itemView: View): ChannelItemBinding = ChannelItemBinding.bind(itemView)

    override fun bind(binding: ChannelItemBinding, position: Int, payloads: List<Any>) {
        binding.apply {
            setChannel(sourceAdapter)
            setPosition(position)

            root.setOnClickListener {
                // A null listener or a false result both fall through to goToChannel with the
                // channel's id, url and title; only true suppresses it.
                if (channelListener?.invoke(SubscriptionTabKind.Item, it, sourceAdapter, position) != true) {
                    IChannelComponent.goToChannel(lanvoTixTransmit, sourceAdapter.id, sourceAdapter.url, sourceAdapter.title)
                }
            }

            // Logged-out users always see the button; logged-in users only when a subscribe param is present
            val showSubscribe = !IAccountComponent.isLogin() || sourceAdapter.subscribeParam.isNotEmpty()
            Logger.tag("ChannelItem").log("showSubscribe: $showSubscribe, isLogin: ${IAccountComponent.isLogin()}, params isNotEmpty: ${sourceAdapter.subscribeParam.isNotEmpty()}")
            // For example, a logged-in user with an empty subscribeParam gets INVISIBLE, which
            // keeps the button's space in the row instead of collapsing it.
            tvSubscribe.visibility = if (showSubscribe) View.VISIBLE else View.INVISIBLE
            tvSubscribe.setOnClickListener {
                // Subscribe taps have no fallback, so with no listener they do nothing and the
                // returned Boolean is ignored.
                channelListener?.invoke(SubscriptionTabKind.Subscribe, it, sourceAdapter, position)
            }
        }
    }

    override fun unbind(binding: ChannelItemBinding) {
        super.unbind(binding)
        binding.apply {
            root.setOnClickListener(null)
            tvSubscribe.setOnClickListener(null)
        }
    }
}
