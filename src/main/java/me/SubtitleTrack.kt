package me

import free.tube.premium.dzapk.R

/** The Me screen's texts: the version line under the entries. */
object SubtitleTrack {
    @JvmField val version = R.string.me_version
}
