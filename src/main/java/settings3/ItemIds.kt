package settings3

import free.tube.premium.dzapk.R as Res

/** The string resources of the settings pages (R is one of the general page's rows, so the app's R is Res here). */
object ItemIds {
    @JvmField val empty_file_name = Res.string.empty_file_name
    @JvmField val SETTINGS_TITLE = Res.string.settings_title
    @JvmField val systemLanguage = Res.string.settings_system_language
    @JvmField val flag = Res.string.settings_age_restricted
    @JvmField val region = Res.string.settings_region
    @JvmField val regionUpText = Res.string.settings_region_hint
    @JvmField val openCloseB = Res.string.settings_restricted_mode
    @JvmField val restartToast = Res.string.settings_restart_toast
    @JvmField val messagePush = Res.string.settings_message_push
    @JvmField val calteVel = Res.string.settings_trending_push
    @JvmField val quickSearchBar = Res.string.settings_quick_search_bar
    @JvmField val versionName = Res.string.info_version_name
    @JvmField val versionCode = Res.string.info_version_code
    @JvmField val channel = Res.string.info_channel
    @JvmField val subChannel = Res.string.info_sub_channel
    @JvmField val channelType = Res.string.info_channel_type
    @JvmField val country = Res.string.info_country
    @JvmField val bucket = Res.string.info_bucket
    @JvmField val did = Res.string.info_did
    @JvmField val softwareId = Res.string.info_software_id
    @JvmField val androidId = Res.string.info_android_id
    @JvmField val gaid = Res.string.info_gaid
    @JvmField val onceInstallTime = Res.string.info_once_install_time
    @JvmField val installTime = Res.string.info_install_time
    @JvmField val signature = Res.string.info_signature
    @JvmField val signatureDigest = Res.string.info_signature_digest
    @JvmField val copyFailed = Res.string.copy_failed
    @JvmField val copySuccess = Res.string.copy_success
    @JvmField val changeSuccess = Res.string.change_success
    @JvmField val DEBUG_MODE_TOAST = Res.string.debug_network_mode_changed
    @JvmField val BASE_URL = Res.string.debug_base_url
    @JvmField val configInfoTitle = Res.string.debug_config_info
    @JvmField val debugModeTitle = Res.string.debug_mode
    @JvmField val debugSummary = Res.string.debug_verbose_log_title
    @JvmField val backgroundPlay = Res.string.debug_background_play
    @JvmField val firstSwitchTitle = Res.string.debug_test_flag_title
    @JvmField val firstSwitchDesc = Res.string.debug_test_flag_desc
    @JvmField val secondSwitchTitle = Res.string.debug_extra_test_flag_title
    @JvmField val secondSwitchDesc = Res.string.debug_extra_test_flag_desc
    @JvmField val defaultItemTitle = Res.string.debug_storage_floor
    @JvmField val appInfoTitle = Res.string.appInfoTitle
    @JvmField val configTitle = Res.string.configTitle
    @JvmField val networkTitle = Res.string.networkTitle
    @JvmField val pushTitle = Res.string.pushTitle
    @JvmField val otherTitle = Res.string.otherTitle
    @JvmField val general = Res.string.settings_general
    @JvmField val history = Res.string.settings_history
    @JvmField val content = Res.string.settings_content
    @JvmField val notification = Res.string.settings_notification
    @JvmField val download = Res.string.settings_download
    @JvmField val debug = Res.string.settings_debug
    @JvmField val pushSettings = Res.string.pushTitle
    @JvmField val testShowNext = Res.string.push_test_show_next
    @JvmField val testRequest = Res.string.push_test_request
    @JvmField val testShowYtbMsg = Res.string.push_test_show_ytb_msg
    @JvmField val testRequestYtbMsg = Res.string.push_test_request_ytb_msg
    @JvmField val watchHistoryTitle = Res.string.settings_watch_history
    @JvmField val resumeFromLastPositionTitle = Res.string.settings_resume_last_position
    @JvmField val searchHistoryTitle = Res.string.settings_search_history
    @JvmField val valueEntry = Res.string.settings_clear_header
    @JvmField val clearWatchHistoryTitle = Res.string.settings_clear_watch_history
    @JvmField val clearSearchHistoryTitle = Res.string.settings_clear_search_history
    @JvmField val removeAllCachedTitle = Res.string.settings_remove_all_cached
    @JvmField val cacheRemovedMessage = Res.string.settings_cache_removed
    @JvmField val clearWatchHistoryDialogTitle = Res.string.settings_clear_watch_history_title
    @JvmField val clearSearchHistoryDialogTitle = Res.string.settings_clear_search_history_title
    @JvmField val searchHistoryClearedMessage = Res.string.settings_search_history_cleared
    @JvmField val watchHistoryClearedMessage = Res.string.settings_watch_history_cleared
    @JvmField val cancel = Res.string.settings_cancel
    @JvmField val confirm = Res.string.settings_confirm
    @JvmField val editTitle = Res.string.settings_edit_title
    @JvmField val saveSuccess = Res.string.settings_save_success
    @JvmField val theme = Res.string.settings_option_theme
    @JvmField val defaultResolution = Res.string.settings_option_default_resolution
    @JvmField val popupResolution = Res.string.settings_option_popup_resolution
    @JvmField val qualityLimit = Res.string.settings_option_quality_limit
    @JvmField val videoFormat = Res.string.settings_option_video_format
    @JvmField val audioFormat = Res.string.settings_option_audio_format
    @JvmField val defaultVideoOpenAction = Res.string.settings_option_default_video_open_action
    @JvmField val audioFormatPreference = Res.string.settings_option_audio_format_preference
    @JvmField val autoStartVideo = Res.string.settings_option_auto_start_video
    @JvmField val videoPreview = Res.string.settings_option_video_preview
    @JvmField val audioFormatChoice = Res.string.settings_option_audio_format_choice
    @JvmField val maxDownloadTasks = Res.string.setting_download_choice
    @JvmField val maxDownloadRetries = Res.string.setting_download_choice_2
    @JvmField val debugText = Res.string.settings_option_debug_text
    /** The one row of app.settings2.SettingsItemsProvider (nothing shows it; its text is unknown). */
    @JvmField val V = Res.string.settings_items_v

    // The general page (settings.items2.SettingsItemFactory builds its rows under these names;
    // GeneralSettingsViewModel and the options page tell them apart by the same values).
    /** The choice rows, in the factory's order; the view model numbers them first to eleventh. */
    @JvmField val e1 = theme
    @JvmField val P = defaultResolution
    @JvmField val O = popupResolution
    @JvmField val F0 = qualityLimit
    @JvmField val Q = videoFormat
    @JvmField val N = audioFormat
    @JvmField val R = audioFormatPreference
    @JvmField val b = defaultVideoOpenAction
    @JvmField val c = autoStartVideo
    @JvmField val g1 = videoPreview
    @JvmField val W = audioFormatChoice
    @JvmField val thirdSwitchTitle = O
    @JvmField val fourthSwitchTitle = F0
    @JvmField val fifthSwitchTitle = Q
    @JvmField val sixthSwitchTitle = N
    @JvmField val seventhSwitchTitle = R
    @JvmField val eighthSwitchTitle = b
    @JvmField val ninthSwitchTitle = c
    @JvmField val tenthSwitchTitle = g1
    @JvmField val eleventhSwitchTitle = W
    @JvmField val f1 = Res.string.settings_general_video_preview_summary
    /** The captions row (opens the system's caption settings). */
    @JvmField val j = Res.string.settings_general_captions
    @JvmField val captionsTitle = j
    @JvmField val captionSettingsUnavailable = Res.string.settings_general_caption_settings_unavailable
    /** The two section rows. */
    @JvmField val X0 = Res.string.settings_general_audio_header
    @JvmField val W0 = Res.string.settings_general_player_header
    /** The switches: title, summary. */
    @JvmField val b1 = Res.string.settings_general_force_audio
    @JvmField val audioFormatTitle = b1
    @JvmField val e = Res.string.settings_general_background_popup
    @JvmField val d = Res.string.settings_general_background_popup_summary
    @JvmField val backgroundModePopupTitle = e
    @JvmField val K0 = Res.string.settings_general_resume_playing
    @JvmField val J0 = Res.string.settings_general_resume_playing_summary
    @JvmField val resumePlayingTitle = K0
    @JvmField val i1 = Res.string.settings_general_volume_gesture
    @JvmField val h1 = Res.string.settings_general_volume_gesture_summary
    @JvmField val volumeGestureTitle = i1
    @JvmField val g = Res.string.settings_general_brightness_gesture
    @JvmField val f = Res.string.settings_general_brightness_gesture_summary
    @JvmField val brightnessGestureTitle = g
    @JvmField val l0 = Res.string.settings_general_fast_seek
    @JvmField val m0 = Res.string.settings_general_fast_seek_summary
    @JvmField val fastVideoSeekingTitle = l0
    @JvmField val generalSettingsTitle = general

    // The download page (app.settings.download.DownloadSettingsProvider builds its rows under
    // these titles; DownloadSettingsViewModel tells them apart by the same values).
    @JvmField val downloadSettings = download
    @JvmField val interruptOnMeteredNetwork = Res.string.download
    @JvmField val useSaf = Res.string.setting_open_download_sdk
    @JvmField val primaryRequest = Res.string.setting_storage_download_dir
    @JvmField val secondaryRequest = Res.string.setting_storage_audio_download_dir
    @JvmField val countOption = maxDownloadTasks
    @JvmField val alwaysAskDownloadPath = Res.string.setting_download_default_switch
    @JvmField val otherCountOption = maxDownloadRetries
}
