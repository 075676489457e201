package settings

import app.prefs.BooleanPreference
import free.tube.premium.dzapk.R

/** The player's history switches: save the playback position, and resume from it. */
object HistorySettings {
    val saveProgress = BooleanPreference(R.string.player_save_progress_key, true)
    val resumePlayback = BooleanPreference(R.string.player_resume_playback_key, true)
}
