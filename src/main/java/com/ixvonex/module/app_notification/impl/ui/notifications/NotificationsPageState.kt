/*
 * Holds observable toolbar values for the notifications page and exposes them through the
 * ToolbarActions properties. Each getter returns the same backing field every time. Title and
 * action start empty.
 */
package com.ixvonex.module.app_notification.impl.ui.notifications

import android.view.View
import lifecycle.ObservableField
import resources.IconIds
import ui.toolbar.ToolbarActions

class NotificationsPageState : ToolbarActions {

    private val placeholderVisibility = ObservableField(View.VISIBLE)

    private val icon = ObservableField(IconIds.toolbarIcon)

    private val titleText = ObservableField<String>()

    /**
     * This click handler slot stays empty until something sets it.
     */
    private val action = ObservableField<(View) -> Unit>()

    override val title: ObservableField<String> get() {
        return titleText
    }

    override val badgeCount: ObservableField<Int> get() {
        return placeholderVisibility
    }

    override val iconRes: ObservableField<Int> get() {
        return icon
    }

    override val actionListener: ObservableField<(View) -> Unit> get() {
        return action
    }
}
