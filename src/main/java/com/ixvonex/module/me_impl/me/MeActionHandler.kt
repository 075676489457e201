/*
 * Holds the notification badge count as LiveData and handles a tap on the notification entry: it
 * resets the badge to 0, opens the notification screen with a click transmit and logs the tap.
 */
package com.ixvonex.module.me_impl.me

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.app_notification_interface.INotificationUiComponent
import androidx.lifecycle.MutableLiveData
import galdevo.MeTracker
import app.me2.BadgeCount
import app.me2.MeListBinder
import app.me2.NotifyRedDotStore

class MeActionHandler : MeListBinder {

    private val state = MutableLiveData<BadgeCount>(BadgeCount(0))

    override fun getItems(): MutableLiveData<BadgeCount> {
        return state
    }

    override fun bindView(view: View) {
        if (IAccountComponent.isLogin()) {
            // The red-dot flag is cleared only for logged-in users, so for guests MeViewModel
            // keeps mapping a zero count to -1.
            NotifyRedDotStore.showNotifyRedDot = false
        }
        getItems().value = BadgeCount(0)
        INotificationUiComponent.getComponent().gotoNotification(ILanvoTixTransmitManager.createTransmit("me", "me").apply {
            addParam("type", "click")
        })
        MeTracker.trackType("notify")
    }

}
