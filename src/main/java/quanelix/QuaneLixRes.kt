package quanelix

import free.tube.premium.dzapk.R

// Written for the build (their callers name them, no file holds them): the upgrade pages' texts.

object QuaneLixTitleRes {
    val titleRes = R.string.upgrade_guide_title
}

object QuaneLixTextRes {
    val dialogButtonTextRes = R.string.upgrade_guide_button
    val downloadButtonTextRes = R.string.upgrade_download_button
    val toastTextRes = R.string.upgrade_download_failed
}
