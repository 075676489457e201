/*
 * Builds a VIEW intent for the FollowUs links and wraps it, or a SecurityStatementItem, as a menu
 * list item. buildStoreIntent tries the app deep link first, then the browser deep link. It
 * returns the first intent that resolves against BaseApp.app, or null when neither does. Both item
 * factories return null unless BuildConfig.IS_PURE is set.
 */
package me

import android.content.Intent
import android.net.Uri
import app.share.config.BuildConfig
import appkit.IntentUtils
import click.ListItem
import com.ixvonex.base_impl.init.BaseApp
import app.legal.FollowUs
import menu.items.IntentItem
import menu.items.SecurityStatementItem

object StoreIntentFactory {
    
    fun buildStoreIntent(): Intent? {
        val followUs = FollowUs()
        
        // Try app deep link first
        if (followUs.appDeepLink.orEmpty().isNotBlank()) {
            val appIntent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(followUs.appDeepLink.orEmpty())
                // NEW_TASK lets the intent be started from a non-activity context such as the
                // application.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A blank or unresolvable app link falls through to the browser link instead of ending
            // the search.
            if (IntentUtils.canResolveIntent(BaseApp.app, appIntent)) {
                return appIntent
            }
        }
        
        // Fallback to browser deep link
        if (followUs.browserDeepLink.orEmpty().isNotBlank()) {
            val browserIntent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(followUs.browserDeepLink.orEmpty())
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (IntentUtils.canResolveIntent(BaseApp.app, browserIntent)) {
                return browserIntent
            }
        }
        
        return null
    }

    fun createClickItem(clickCall: () -> Unit): ListItem? {
        if (!BuildConfig.IS_PURE) return null
        // No resolvable link means no menu item at all, so callers must handle null.
        val item = buildStoreIntent() ?: return null
        return IntentItem(item) { clickCall() }
    }

    fun createPureClickItem(clickCall: () -> Unit): ListItem? {
        if (!BuildConfig.IS_PURE) return null
        return SecurityStatementItem { clickCall() }
    }
}
