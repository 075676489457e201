package settings3

import free.tube.premium.dzapk.R

/** The string resources of the settings pages. */
object ItemIds {
    @JvmField val empty_file_name = R.string.empty_file_name
    @JvmField val appInfoTitle = R.string.appInfoTitle
    @JvmField val configTitle = R.string.configTitle
    @JvmField val networkTitle = R.string.networkTitle
    @JvmField val pushTitle = R.string.pushTitle
    @JvmField val otherTitle = R.string.otherTitle
}
