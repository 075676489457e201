/*
 * A page view model that owns one toolbar state, typed only as ToolbarActions.
 */
package com.ixvonex.module.app_notification.impl.ui.notifications

import com.ixvonex.base_impl.mvvm.PageViewModel
import ui.toolbar.ToolbarActions

class NotificationsViewModel : PageViewModel() {
    val state: ToolbarActions = NotificationsPageState()
}
