package settings3

import free.tube.premium.dzapk.R

/** The string resources of the settings pages. */
object ItemIds {
    @JvmField val empty_file_name = R.string.empty_file_name
    @JvmField val SETTINGS_TITLE = R.string.settings_title
    @JvmField val appInfoTitle = R.string.appInfoTitle
    @JvmField val configTitle = R.string.configTitle
    @JvmField val networkTitle = R.string.networkTitle
    @JvmField val pushTitle = R.string.pushTitle
    @JvmField val otherTitle = R.string.otherTitle
    @JvmField val general = R.string.settings_general
    @JvmField val history = R.string.settings_history
    @JvmField val content = R.string.settings_content
    @JvmField val notification = R.string.settings_notification
    @JvmField val download = R.string.settings_download
    @JvmField val debug = R.string.settings_debug
    @JvmField val pushSettings = R.string.pushTitle
    @JvmField val testShowNext = R.string.push_test_show_next
    @JvmField val testRequest = R.string.push_test_request
    @JvmField val testShowYtbMsg = R.string.push_test_show_ytb_msg
    @JvmField val testRequestYtbMsg = R.string.push_test_request_ytb_msg
}
