/*
 * Holds the help page's state: the entry scene, the destination id to navigate to (0 means none),
 * and privilege events for the activity.
 */
package com.ixvonex.module.feedback_impl.page

import lifecycle.ObservableField
import com.ixvonex.base_impl.mvvm.PageViewModel
import event.EventWrapper
import app.base2.BasePrivilege

class FeedbackHelpViewModel : PageViewModel() {

    var scene: String = ""

    val navDestination = ObservableField(0)

    val events = ObservableField<EventWrapper<BasePrivilege>>()

}
