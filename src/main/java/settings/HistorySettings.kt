package settings

import app.prefs.BooleanPreference

/** The player's history switches: save the playback position, and resume from it. */
object HistorySettings {
    val saveProgress: BooleanPreference get() = config.StartupSettings.flagH
    val resumePlayback: BooleanPreference get() = config.StartupSettings.flagE
}
