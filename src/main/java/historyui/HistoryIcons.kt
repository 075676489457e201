package historyui

import free.tube.premium.dzapk.R

/** Icons of the watch-history options panel. */
object HistoryIcons {
    val optionIcon = R.drawable.ic_settings_history
}
