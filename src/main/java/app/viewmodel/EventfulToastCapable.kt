/*
 * Adds observable fields to the toast contract: toast text paired with an Int, an optional Intent
 * and a Boolean back-press event.
 */
package app.viewmodel

import android.content.Intent
import lifecycle.ObservableField
import kotlin.Pair

interface EventfulToastCapable : ToastCapable {
    val onToast: ObservableField<Pair<String, Int>>
    val onSkipActivityEvent: ObservableField<Intent?>
    val onBackPressedEvent: ObservableField<Boolean>
}
