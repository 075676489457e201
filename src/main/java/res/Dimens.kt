package res

import free.tube.premium.dzapk.R

/** Dimensions of the playlist page. */
object Dimens {
    val descriptionHorizontalPadding = R.dimen.playlist_description_horizontal_padding
}
