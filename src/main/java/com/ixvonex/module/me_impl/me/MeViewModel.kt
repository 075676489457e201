/*
 * Backs the me page: it copies the notification count into the action handler's badge LiveData,
 * builds the list of entrance groups, and opens service terms or privacy policy from the view
 * callbacks, logging clicks through MeTracker. The observer is registered in init with
 * observeForever and removed in onCleared, so it stays active until the ViewModel is cleared.
 */
package com.ixvonex.module.me_impl.me

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.ext.getAppCompatActivity
import app.text.getString
import click.ListItem
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.account_interface.IAccountEntranceProvider
import com.ixvonex.module.config_dialog_interface.IConfigDialogLaunch
import com.ixvonex.module.feedback_interface.IFeedbackManager
import com.ixvonex.module.fission_interface.adblock.IFansGroupProvider
import com.ixvonex.module.me_interface.IMeComponent
import com.ixvonex.module.review_interface.IReviewManager
import com.ixvonex.module.settings_interface.ISettingsProvider
import com.ixvonex.module.share_interface.IShareMyselfManager
import me.StoreIntentFactory
import me.SubtitleTrack
import me.ViewCallbacks
import galdevo.MeTracker
import app.notification.NotificationCounter
import app.me2.BadgeCount
import app.me2.MeListBinder
import app.me2.NotifyRedDotStore

class MeViewModel : PageViewModel(), ViewCallbacks {
    /**
     * Turns the count StateFlow into LiveData so it can be observed without a lifecycle owner.
     */
    private val numLiveData = NotificationCounter.countStateFlow.asLiveData()

    /**
     * Assigned in init and kept as a field so onCleared can remove the same instance.
     */
    private val numObserver: Observer<Int>

    private val actionHandler = MeActionHandler()

    /**
     * Built by passing the app version name to SubtitleTrack.version.getString.
     */
    override val title: String
        get() = SubtitleTrack.version.getString(app.info.AppVersionInfo.getVersionName())

    override fun onViewAttached(view: View) {
        IMeComponent.openServiceTerms(view.context.getAppCompatActivity())
        reportClick("service_terms")
    }

    fun getActionHandler(): MeListBinder {
        return actionHandler
    }

    override fun onViewDetached(view: View) {
        IMeComponent.openPrivacyPolicy(view.context.getAppCompatActivity())
        reportClick("privacy_policy")
    }

    private fun reportClick(type: String) {
        MeTracker.trackType(type)
    }

    /**
     * A new list is built on each read, in the order of the calls below. Groups whose provider
     * returns null are skipped, while account, settings and check-update are always added, and the
     * settings line throws if its provider returns null.
     */
    val entranceGroups: List<ListItem>
        get() = mutableListOf<ListItem>().apply {
            add(IAccountEntranceProvider.getAccountEntranceGroup {
                reportClick("account")
            })

            IFansGroupProvider.getFansEntranceGroup {
                reportClick("fans_entrance")
            }?.let {
                add(it)
            }

            add(ISettingsProvider.getSettingEntranceGroup {
                reportClick("setting")
            }!!)

            IFeedbackManager.getFeedbackEntranceGroup {
                reportClick("feedback")
            }?.let {
                add(it)
            }

            IReviewManager.getRateUsEntranceGroup {
                reportClick("rate_us")
            }?.let {
                add(it)
            }

            IShareMyselfManager.getShareMeEntranceGroup {
                reportClick("share")
            }?.let {
                add(it)
            }

            IFansGroupProvider.getEnterInviteCodeEntranceGroup {
                reportClick("enter_invite_code")
            }?.let {
                add(it)
            }

            StoreIntentFactory.createClickItem {
                reportClick("follow_us")
            }?.let {
                add(it)
            }

            add(IConfigDialogLaunch.getCheckUpdateGroup {
                reportClick("check_update")
            })

            StoreIntentFactory.createPureClickItem {
                reportClick("security_statement")
            }?.let {
                add(it)
            }
        }

    init {
        // Example: with the red dot pending and a count of 0 the badge gets -1, while a count of 3
        // gives 3 whatever the flag.
        numObserver = Observer {
            // A zero count becomes -1 while the notify red dot is still to be shown
            val to = if (NotifyRedDotStore.showNotifyRedDot && it == 0) {
                -1
            } else {
                it
            }

            // Skips the write when the badge already holds this value, so badge observers are not
            // notified of an unchanged count.
            if (getActionHandler().getItems().value?.count == to) return@Observer

            getActionHandler().getItems().value = BadgeCount(to)
        }
        // observeForever keeps the observer active without a lifecycle owner until onCleared
        // removes it.
        numLiveData.observeForever(numObserver)
    }

    override fun onCleared() {
        // Removes the observer before the base cleanup; otherwise the count LiveData would keep
        // holding a reference to this ViewModel.
        numLiveData.removeObserver(numObserver)
        super.onCleared()
    }
}
