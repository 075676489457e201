/*
 * Supplies one footer row to a list, building a new ChannelFooterItem on every getItem call. The
 * blacklist flag chooses which title, button text, color and state tag that item gets, while
 * transmit and the retry callback pass through unchanged. Observer registration does nothing, so
 * setBlacklist does not notify the list by itself.
 */
package app.search2

import app.search2.item.ChannelFooterItem
import app.search2.res.FooterStates
import app.search2.res.SearchDefaults
import app.search2.res.SearchStyles
import click.AdapterItem
import click.GroupDataObserver
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class ChannelFooterAdapter(
    private val transmit: ILanvoTixTransmit,
    private var isBlacklist: Boolean,
    private val retryCall: () -> Unit,
) : ListItem {

    /**
     * The new flag only shows up the next time getItem builds an item.
     */
    fun setBlacklist(status: Boolean) {
        isBlacklist = status
    }

    override fun registerDataObserver(observer: GroupDataObserver) {

    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItem(position: Int): AdapterItem<*> {
        // The position is ignored; true gives blacklist texts, the SearchStyles color and the
        // "blacklist" tag, and false gives the defaults.
        return if (isBlacklist) {
            ChannelFooterItem(
                transmit = transmit,
                title = FooterStates.blacklistTitle,
                buttonTitle = FooterStates.blacklistButton,
                buttonTitleColor = SearchStyles.blacklistButtonColor,
                buttonStyle = FooterStates.buttonStyle,
                stateTag = "blacklist",
                retryCall = retryCall
            )
        } else {
            ChannelFooterItem(
                transmit = transmit,
                title = FooterStates.defaultTitle,
                buttonTitle = FooterStates.defaultButton,
                buttonTitleColor = SearchDefaults.defaultButtonColor,
                buttonStyle = FooterStates.buttonStyle,
                stateTag = "default",
                retryCall = retryCall
            )
        }
    }

    override fun getItemViewType(item: AdapterItem<*>): Int {
        return 0
    }

    override fun unregisterDataObserver(observer: GroupDataObserver) {

    }

}
