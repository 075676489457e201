package app.history4

import free.tube.premium.dzapk.R

/** Texts of the history options: clearing the watch history, and the local history's on/off and clear entries. */
object SubtitleTrack {
    val clearedToast = R.string.history_cleared
    val turnOffToast = R.string.local_history_turned_off
    val turnOnToast = R.string.local_history_turned_on
    val turnOffText = R.string.local_history_turn_off
    val turnOnText = R.string.local_history_turn_on
    val clearText = R.string.local_history_clear
}
