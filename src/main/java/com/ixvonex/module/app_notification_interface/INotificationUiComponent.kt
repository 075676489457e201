/*
 * Contract for the notifications UI: opening the page, creating its fragment and naming its tag.
 * The companion resolves one implementation through loadService, which getComponent returns. A
 * null fragmentManager lets the implementation choose a manager itself.
 */
package com.ixvonex.module.app_notification_interface

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface INotificationUiComponent : IKeepAutoService {

    companion object {
        private val component: INotificationUiComponent = loadService(INotificationUiComponent::class.java)

        @JvmStatic
        fun getComponent(): INotificationUiComponent {
            return component
        }
    }

    fun gotoNotification(transmit: ILanvoTixTransmit, fragmentManager: FragmentManager? = null)

    fun createNotificationsFragment(transmit: ILanvoTixTransmit): Fragment

    fun notificationsPageTag(): String
}
