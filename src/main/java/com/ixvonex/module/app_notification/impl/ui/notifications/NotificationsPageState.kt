package com.ixvonex.module.app_notification.impl.ui.notifications

import android.view.View
import lifecycle.ObservableField
import resources.IconIds
import ui.toolbar.ToolbarActions

class NotificationsPageState : ToolbarActions {

    /**
     * Fields start as VISIBLE, a null title and no listener. Observable fields let bound toolbar
     * views follow later changes.
     */
    private val placeholderVisibility = ObservableField(View.VISIBLE)

    private val iconRes = ObservableField(IconIds.toolbarIcon)

    private val title = ObservableField<String>()

    private val action = ObservableField<((View) -> Unit)?>(null)

    override fun getTitle(): ObservableField<String> {
        return title
    }

    override fun getBadgeCount(): ObservableField<Int> {
        return iconRes
    }

    override fun getIconRes(): ObservableField<Int> {
        return placeholderVisibility
    }

    override fun getActionListener(): ObservableField<((View) -> Unit)?> {
        return action
    }
}
