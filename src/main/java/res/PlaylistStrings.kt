package res

import free.tube.premium.dzapk.R

/** Texts of the playlist pages. */
object PlaylistStrings {
    val invalidInput = R.string.playlist_invalid_input
    val collectedTitle = R.string.playlist_collected_title
}
