/*
 * Implements the me-tab service: it exposes a badge counter flow and the tab's fragment class, and
 * sends policy, terms and URL requests to PolicyNavigator or PolicyActivity. Each policy call
 * builds its own PolicyNavigator instance.
 */
package com.ixvonex.module.me_impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixvonex.module.me_impl.policy.PolicyActivity
import com.ixvonex.module.me_interface.IMeComponent
import kotlinx.coroutines.flow.MutableStateFlow
import me.FirstShowMeTabState
import me.HomeFragmentProvider
import me.PolicyNavigator

class MeComponent : IMeComponent {

    /**
     * Starts at -1 when FirstShowMeTabState.firstShowMeTab is set at construction and at 0
     * otherwise; the flag is read only this once.
     */
    override val meNumFlow: MutableStateFlow<Int> =
        MutableStateFlow(if (FirstShowMeTabState.firstShowMeTab) -1 else 0)

    override val meTabClass: Class<out Fragment>
        get() = HomeFragmentProvider.getHomeFragmentClass()

    override fun goToMe(context: Context?, bundle: Bundle) {
        HomeFragmentProvider.prepareArguments(context, bundle)
    }

    override fun isSupportOpenSecurity(): Boolean {
        // The !! throws if getLazyFlag returns null.
        return PolicyNavigator().getLazyFlag()!!
    }

    override fun openPrivacyPolicy(context: Context?) {
        PolicyNavigator().openPrivacyPolicy(context)
    }

    override fun openSecurityStatement(context: Context?) {
        PolicyNavigator().openPrivacyPolicyWithTracking(context)
    }

    override fun openServiceTerms(context: Context?) {
        PolicyNavigator().openTermsOfService(context)
    }

    override fun openUrl(context: Context, url: String) {
        val intent = Intent(context, PolicyActivity::class.java)
        // The URL goes to PolicyActivity as the key_url extra of an explicit intent.
        intent.putExtra("key_url", url)
        context.startActivity(intent)
    }
}
