package app.activation4

import free.tube.premium.dzapk.R

/** Layouts of the download entry. */
object DownloadResources {
    val badgeLayout = R.layout.layout_download_badge
}
