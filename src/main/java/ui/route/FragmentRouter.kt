/*
 * Routing point that always returns a new SubscriptionEntranceItem as the list item and null as
 * the fragment class.
 */
package ui.route

import androidx.fragment.app.Fragment
import click.ListItem
import subscription.ui.SubscriptionEntranceItem

/**
 * 路由
 */
object FragmentRouter {

    fun getFragmentProvider(): ListItem {
        return SubscriptionEntranceItem()
    }

    fun getFragmentClass(): Class<out Fragment>? {
        return null
    }
}
