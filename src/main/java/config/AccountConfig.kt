package config

import app.prefs.BooleanPreference
import free.tube.premium.dzapk.R

/**
 * Account-related switches. [resetAutoplay]: a sign-in or sign-out turns autoplay off on the
 * open detail page, so the page reloads for the new account without starting playback.
 */
object AccountConfig {
    val resetAutoplay = BooleanPreference(R.string.account_reset_autoplay_key, false)
}
