package music

import free.tube.premium.dzapk.R

/** String ids of the music tab's page titles. */
object SubtitleTrack {
    val homeTitle = R.string.music_tab_home
    val newReleasesTitle = R.string.music_tab_new_releases
    val chartsTitle = R.string.music_tab_charts
}
