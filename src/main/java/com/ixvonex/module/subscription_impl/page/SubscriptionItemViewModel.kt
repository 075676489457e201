/*
 * Holds the state for the subscription item page: which fragment class to show, starting with
 * SubscriptionOutsideFragment, and a ToolbarActions object whose observable fields supply the
 * toolbar's icon, badge value, title and click listener.
 */
package com.ixvonex.module.subscription_impl.page

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.ixvonex.base_impl.mvvm.PageViewModel
import app.subscription2.SubscriptionOutsideFragment
import app.text.getStringOrDefault
import ui.route.EntranceDestinations
import ui.route.TitleResources
import lifecycle.ObservableField
import ui.toolbar.ToolbarActions

class SubscriptionItemViewModel : PageViewModel() {

    class ItemState : ToolbarActions {
        /**
         * Starts as null, so the toolbar has no click handler until a listener is assigned.
         */
        override val actionListener = ObservableField<((View) -> Unit)?>(null)

        override val iconRes: ObservableField<Int> = ObservableField(TitleResources.navigationIcon)

        override val badgeCount: ObservableField<Int> = ObservableField(View.VISIBLE)

        override val title: ObservableField<String> = ObservableField(EntranceDestinations.subscriptionTitle.getStringOrDefault())

    }

    val tag = "MainTabFragmentRealClass|#|RealTag"
    val fragmentClass = MutableLiveData<Class<out Fragment>>(SubscriptionOutsideFragment::class.java)
    val actions: ToolbarActions = ItemState()

}
