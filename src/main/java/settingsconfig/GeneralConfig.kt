package settingsconfig

import config.GeneralSettings

/**
 * Written for the build (its callers name it, no file holds it): the general page's option
 * choices that the options page stores, each the preference the general page's list
 * (settings.items2.SettingsItemFactory) shows for that row.
 */
object GeneralConfig {
    val themeOption get() = GeneralSettings.valueO
    val defaultResolutionOption get() = GeneralSettings.valueS
    val popupResolutionOption get() = GeneralSettings.valueQ
    val qualityLimitOption get() = GeneralSettings.valueP
    val videoFormatOption get() = GeneralSettings.valueV
    val audioFormatOption get() = GeneralSettings.valueM
    val defaultVideoOpenActionOption get() = GeneralSettings.valueR
    val audioFormatPreferenceOption get() = GeneralSettings.valueU
    val autoStartVideoOption get() = GeneralSettings.valueD
    val videoPreviewOption get() = GeneralSettings.valueP1
    val audioFormatChoiceOption get() = GeneralSettings.valueB0
}
