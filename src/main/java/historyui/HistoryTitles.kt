package historyui

import free.tube.premium.dzapk.R

/** Texts of the watch-history options panel. */
object HistoryTitles {
    val optionTitle = R.string.history_watch_title
    val clearAll = R.string.history_clear_all
    val pauseHistory = R.string.history_pause
    val turnOnHistory = R.string.history_turn_on
    val historyTurnedOn = R.string.history_turned_on
    val historyPaused = R.string.history_paused
}
