package app.activation4

import free.tube.premium.dzapk.R

/** Layouts of the download entry. */
object DownloadResources {
    @JvmField val layoutDownloadGroup = R.layout.layout_download_group
    val badgeLayout = layoutDownloadGroup
}
