package res

import free.tube.premium.dzapk.R

/** Icons put after a playlist's title for its privacy (private, public, unlisted). */
object PrivacyIcons {
    val privateIcon = R.drawable.ic_playlist_private
    val publicIcon = R.drawable.ic_playlist_public
    val unlistedIcon = R.drawable.ic_playlist_unlisted
}
