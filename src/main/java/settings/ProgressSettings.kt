package settings

import app.prefs.BooleanPreference
import free.tube.premium.dzapk.R

/**
 * Watch-progress display: [hideWatched] hides progress bars, [hideInDetail] extends that to the
 * detail page (both must be on there), [showResumePosition] shows where a video will resume.
 */
object ProgressSettings {
    val hideWatched = BooleanPreference(R.string.progress_hide_watched_key, false)
    val hideInDetail = BooleanPreference(R.string.progress_hide_in_detail_key, false)
    val showResumePosition = BooleanPreference(R.string.progress_show_resume_key, true)
}
