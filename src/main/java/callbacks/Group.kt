package callbacks

import app.prefs.BooleanPreference
import free.tube.premium.dzapk.R

/** The user's own choice for the notification search bar: whether one was made, and whether it was on. */
object Group {
    val userConfigured = BooleanPreference(R.string.search_bar_user_configured, false)
    val userOpen = BooleanPreference(R.string.search_bar_user_open, true)
}
