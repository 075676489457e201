/*
 * Opens the notifications page inside the main screen, or sends the user to the account flow first
 * when not logged in. gotoNotification finds the first created MainPage activity, then takes a
 * fragment manager from the argument or from that activity. Inside it, it uses the child manager
 * of a non-hidden MainPage fragment, or logs open_fail when no such manager can be used.
 * createNotificationsFragment and notificationsPageTag supply the fragment and the tag that
 * gotoNotification adds and looks up, so all three must agree.
 */
package com.ixvonex.module.app_notification.impl.ui

import app.ext.getSupportFragmentManager
import app.activity.ActivityStackManager
import app.analytics3.toBundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.app_notification_interface.INotificationUiComponent
import app.main.MainPage
import notification2.NotificationsFragment
import res.TransitionAnims as AnimIds
import res.Ids as ViewIds
import app.notifications.NotificationTracker

class NotificationUiComponent : INotificationUiComponent {

    override fun gotoNotification(transmit: ILanvoTixTransmit, fragmentManager: FragmentManager?) {
        // Only a "click" type logs the notifications action. A missing param yields null, so
        // nothing is logged.
        if (transmit.getParam("type")?.second == "click") {
            // The login state pair is copied with its first value set to "login" and logged
            // together with all of the transmit's pairs.
            NotificationTracker.logAction("notifications", IAccountComponent.loginState.copy(first = "login"), *transmit.toPairArray())
        }
        // First created activity that is a MainPage, or null if there is none. Both the
        // login and fallback paths use it.
        val resumeActivity = ActivityStackManager.getCreatedActivities()
            .firstOrNull {
                it is MainPage
            }
        if (!IAccountComponent.isLogin()) {
            // Not logged in: the cloned transmit goes to the account flow as a bundle, and no page
            // is opened. resumeActivity may be null here.
            IAccountComponent.goToAccount(resumeActivity, transmit.cloneWithMain().toBundle())
            return
        }

        // An explicit manager takes priority over the MainPage activity's support manager. Both
        // can be null, which leads to the failure branch.
        val fm = fragmentManager ?: resumeActivity?.getSupportFragmentManager()

        val targetTag = notificationsPageTag()

        // The page is hosted in the child manager of the first visible MainPage
        // fragment.
        var targetFragmentManager = fm?.fragments
            ?.firstOrNull {
                !it.isHidden && it is MainPage
            }?.childFragmentManager
        // When the manager has saved its state the manager is dropped, so the failure branch below runs.
        targetFragmentManager = targetFragmentManager
            ?.takeIf {
                // commit() throws once state is saved, so such a manager is not used for the
                // transaction.
                !it.isStateSaved
            }
        // This is null when there is no manager or when no fragment carries the tag yet.
        val targetFragment = targetFragmentManager?.findFragmentByTag(targetTag)

        if (targetFragmentManager != null) {
            // If a page with the same tag already exists, it is left untouched, so repeated calls
            // do not stack duplicates.
            if (targetFragment == null) {
                // The same animations serve for both push and pop. The tag is used for the add and
                // for the back stack entry, so pressing back removes this page.
                targetFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        AnimIds.enterAnim,
                        AnimIds.exitAnim,
                        AnimIds.enterAnim,
                        AnimIds.exitAnim
                    )
                    .add(
                        ViewIds.fragmentContainer,
                        createNotificationsFragment(transmit.cloneWithMain()),
                        targetTag
                    )
                    .addToBackStack(targetTag)
                    .commit()
            }
        } else {
            // No usable container to host the page: record the failure.
            NotificationTracker.logAction(
                "open_fail",
                "type" to "notify",
                "cutAct" to "${ActivityStackManager.getTopCreatedActivity()}",
                "cutRumAct" to "${ActivityStackManager.getTopResumedActivity()}",
                "fragments" to "${fm?.fragments?.map { fm -> fm::class.java.simpleName }}",
                *transmit.toPairArray()
            )
        }
    }

    /**
     * Each call builds a new fragment from the transmit, and the caller decides where to place it.
     */
    override fun createNotificationsFragment(transmit: ILanvoTixTransmit): Fragment {
        return NotificationsFragment.newInstance(transmit)
    }

    override fun notificationsPageTag(): String {
        // The class simple name is the tag that gotoNotification uses to find, add and name the
        // back stack entry, so it must stay stable.
        return NotificationsFragment::class.java.simpleName
    }
}
