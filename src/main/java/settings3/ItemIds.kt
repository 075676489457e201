package settings3

import free.tube.premium.dzapk.R

/** The string resources of the settings pages. */
object ItemIds {
    @JvmField val empty_file_name = R.string.empty_file_name
    @JvmField val SETTINGS_TITLE = R.string.settings_title
    @JvmField val systemLanguage = R.string.settings_system_language
    @JvmField val flag = R.string.settings_age_restricted
    @JvmField val region = R.string.settings_region
    @JvmField val regionUpText = R.string.settings_region_hint
    @JvmField val openCloseB = R.string.settings_restricted_mode
    @JvmField val restartToast = R.string.settings_restart_toast
    @JvmField val messagePush = R.string.settings_message_push
    @JvmField val calteVel = R.string.settings_trending_push
    @JvmField val quickSearchBar = R.string.settings_quick_search_bar
    @JvmField val versionName = R.string.info_version_name
    @JvmField val versionCode = R.string.info_version_code
    @JvmField val channel = R.string.info_channel
    @JvmField val subChannel = R.string.info_sub_channel
    @JvmField val channelType = R.string.info_channel_type
    @JvmField val country = R.string.info_country
    @JvmField val bucket = R.string.info_bucket
    @JvmField val did = R.string.info_did
    @JvmField val softwareId = R.string.info_software_id
    @JvmField val androidId = R.string.info_android_id
    @JvmField val gaid = R.string.info_gaid
    @JvmField val onceInstallTime = R.string.info_once_install_time
    @JvmField val installTime = R.string.info_install_time
    @JvmField val signature = R.string.info_signature
    @JvmField val signatureDigest = R.string.info_signature_digest
    @JvmField val copyFailed = R.string.copy_failed
    @JvmField val copySuccess = R.string.copy_success
    @JvmField val changeSuccess = R.string.change_success
    @JvmField val DEBUG_MODE_TOAST = R.string.debug_network_mode_changed
    @JvmField val BASE_URL = R.string.debug_base_url
    @JvmField val configInfoTitle = R.string.debug_config_info
    @JvmField val debugModeTitle = R.string.debug_mode
    @JvmField val debugSummary = R.string.debug_verbose_log_title
    @JvmField val backgroundPlay = R.string.debug_background_play
    @JvmField val firstSwitchTitle = R.string.debug_test_flag_title
    @JvmField val firstSwitchDesc = R.string.debug_test_flag_desc
    @JvmField val secondSwitchTitle = R.string.debug_extra_test_flag_title
    @JvmField val secondSwitchDesc = R.string.debug_extra_test_flag_desc
    @JvmField val defaultItemTitle = R.string.debug_storage_floor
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
