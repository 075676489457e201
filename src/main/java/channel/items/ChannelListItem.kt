/*
 * Serves as the general channel-list row, whose layout comes from item.itemLayout and whose
 * binding is created by DataBindingUtil. bindView pushes item, listener, transmit and position
 * into the binding by BR id, then adds extras that depend on the concrete binding class. The
 * extras cover a joined description for video rows, a subscribe flag for subscribe and card rows,
 * and a share-config flag for playlist rows. onSubscribeChanged updates a ChannelDelegate's
 * subscription state when the event's channel id matches.
 */
package channel.items

import app.ext.lookupOrNull
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.paging.ListItem
import app.recycler.ViewBindingAdapter
import app.subscription.event.ChannelEvent
import app.ui.binding2.ChannelCardBinding
import app.ui.binding2.ChannelSubscribeBinding
import channel.databinding.ChannelVideoBinding
import app.ui.binding2.PlaylistItemBaseBinding
import channel.items2.ChannelPageVideoItem
import channel.BR
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.channel_impl.ChannelEventListener
import com.ixvonex.module.share_interface.IShareConfProvider
import delegate.ChannelDelegate
import logging.Logger

class ChannelListItem(
    var item: ListItem,
    private val listener: ChannelEventListener,
    private val transmit: ILanvoTixTransmit
) : ViewBindingAdapter<ViewDataBinding>() {
    /**
     * Holds -1 until the first bindView. After that it holds the position from the latest bind.
     */
    var position: Int = -1

    override fun bindView(binding: ViewDataBinding, position: Int, payloads: List<Any>) {
        this.position = position
        // setVariable returns false and does nothing when the layout declares no such variable, so
        // one set of calls serves every layout this item can have.
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.listener, listener)
        binding.setVariable(BR.transmit, transmit)
        binding.setVariable(BR.position, position)
        if (binding is ChannelVideoBinding) {
            // Requires item to be a ChannelPageVideoItem whenever the layout gives a ChannelVideoBinding.
            // Otherwise the cast throws.
            bindDesc(binding, item as ChannelPageVideoItem)
        }
        // Subscribe and card rows both take their flag from isShowSubscribe, which is evaluated
        // again on each bind.
        if (binding is ChannelSubscribeBinding) {
            binding.setSubscribed(isShowSubscribe())
        }
        if (binding is ChannelCardBinding) {
            binding.setSubscribed(isShowSubscribe())
        }
        if (binding is PlaylistItemBaseBinding) {
            // Receives the share config's isOpen result as read at bind time.
            binding.setVisible(IShareConfProvider.getShareConf().isOpen())
        }
    }

    override fun createBinding(itemView: View): ViewDataBinding {
        // Binds the already-inflated view instead of inflating. The layout from item.itemLayout
        // must therefore be a data-binding layout.
        return DataBindingUtil.bind<ViewDataBinding>(itemView) as ViewDataBinding
    }

    /**
     * Logged-out users always get true. Logged-in users get true only when the item's
     * subscribeParam is non-empty. Each call logs the result under the "ChannelListItem" tag.
     */
    fun isShowSubscribe(): Boolean {
        val showSubscribe = if (!IAccountComponent.isLogin()) {
            Logger.tag("ChannelListItem").info("showSubscribe: true, isLogin: false")
            true
        } else {
            val subscribe = (item as IBusinessChannel).subscribeParam.isNotEmpty()
            Logger.tag("ChannelListItem").info("showSubscribe: $subscribe")
            subscribe
        }
        return showSubscribe
    }

    /**
     * Joins the non-empty fields among channel name, view count and publish time with " · ",
     * adding a separator only when text already precedes it. Example: empty name, view count "1K"
     * and publish time "2d" give "1K · 2d". The name is appended as lookupOrNull returns it.
     */
    fun bindDesc(binding: ChannelVideoBinding, channelVideo: ChannelPageVideoItem) {
        val content = StringBuilder()

        channelVideo.channelName
            .takeIf { it.isNotEmpty() }
            ?.let { content.append(it.lookupOrNull()) }

        channelVideo.viewCount
            .takeIf { it.isNotEmpty() }
            ?.let { if (content.isNotEmpty()) content.append(" · "); content.append(it) }

        channelVideo.publishAt
            .takeIf { it.isNotEmpty() }
            ?.let { if (content.isNotEmpty()) content.append(" · "); content.append(it) }

        binding.description.text = content.toString()
    }

    override fun getLayoutId(): Int {
        return item.itemLayout
    }

    /**
     * Only ChannelDelegate items whose id equals event.channelId are updated. Any other item or id
     * leaves state unchanged and calls notifyChanged nowhere.
     */
    fun onSubscribeChanged(event: ChannelEvent.SubscriptionChanged) {
        val current = item
        if (current is ChannelDelegate) {
            val channel = current as ChannelDelegate
            if (channel.id == event.channelId) {
                (item as ChannelDelegate).haveSubscribed = event.isSubscribed
                // Called after haveSubscribed changes so the row is rebound and the subscribe
                // bindings re-read the flag.
                notifyChanged()
            }
        }
    }
}
