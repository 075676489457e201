package settingsconfig

import app.prefs.StringPreference
import free.tube.premium.dzapk.R

/**
 * Written for the build (its callers name it, no file holds it): the general page's option
 * choices, each stored under its own key; an unset option reads "".
 */
object GeneralConfig {
    val themeOption = StringPreference(R.string.option_theme_key, "")
    val defaultResolutionOption = StringPreference(R.string.option_default_resolution_key, "")
    val popupResolutionOption = StringPreference(R.string.option_popup_resolution_key, "")
    val qualityLimitOption = StringPreference(R.string.option_quality_limit_key, "")
    val videoFormatOption = StringPreference(R.string.option_video_format_key, "")
    val audioFormatOption = StringPreference(R.string.option_audio_format_key, "")
    val defaultVideoOpenActionOption = StringPreference(R.string.option_default_open_action_key, "")
    val audioFormatPreferenceOption = StringPreference(R.string.option_audio_format_preference_key, "")
    val autoStartVideoOption = StringPreference(R.string.option_auto_start_video_key, "")
    val videoPreviewOption = StringPreference(R.string.option_video_preview_key, "")
    val audioFormatChoiceOption = StringPreference(R.string.option_audio_format_choice_key, "")
}
