package settings3

import free.tube.premium.dzapk.R

/** The settings rows' option arrays (shown texts and stored values), under the names the rows use. */
object ItemIcons {
    @JvmField val backgroundPlay = R.array.background_play_modes
    @JvmField val systemLanguageEntries = R.array.language_entries
    @JvmField val systemLanguageValues = R.array.language_values
    @JvmField val countryEntries = R.array.country_entries
    @JvmField val countryValues = R.array.country_values
}
