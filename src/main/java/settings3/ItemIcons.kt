package settings3

import free.tube.premium.dzapk.R

/** The settings rows' option arrays (shown texts and stored values), under the names the rows use. */
object ItemIcons {
    @JvmField val backgroundPlay = R.array.background_play_modes
    @JvmField val systemLanguageEntries = R.array.language_entries
    @JvmField val systemLanguageValues = R.array.language_values
    @JvmField val countryEntries = R.array.country_entries
    @JvmField val countryValues = R.array.country_values

    // The general page's choices (settings.items2.SettingsItemFactory): shown texts, stored values.
    @JvmField val v = R.array.general_theme_entries
    @JvmField val w = R.array.general_theme_values
    @JvmField val r = R.array.general_resolution_entries
    @JvmField val s = R.array.general_resolution_values
    @JvmField val m = R.array.general_quality_limit_entries
    @JvmField val n = R.array.general_quality_limit_values
    @JvmField val B = R.array.general_video_format_entries
    @JvmField val C = R.array.general_video_format_values
    @JvmField val c = R.array.general_audio_format_entries
    @JvmField val d = R.array.general_audio_format_values
    @JvmField val p = R.array.general_audio_preference_entries
    @JvmField val q = R.array.general_audio_preference_values
    /** The open action: background and popup play both on (e/f), background only (z/A), popup only (x/y). */
    @JvmField val e = R.array.general_open_action_entries
    @JvmField val f = R.array.general_open_action_values
    @JvmField val z = R.array.general_open_action_background_entries
    @JvmField val A = R.array.general_open_action_background_values
    @JvmField val x = R.array.general_open_action_popup_entries
    @JvmField val y = R.array.general_open_action_popup_values
    @JvmField val g = R.array.general_auto_start_entries
    @JvmField val h = R.array.general_auto_start_values
    /** The preview's stored values are the ones preview.PreviewSettings compares with. */
    @JvmField val D = R.array.general_preview_entries
    @JvmField val E = R.array.general_preview_values
    @JvmField val t = R.array.general_download_audio_entries
    @JvmField val u = R.array.general_download_audio_values
    /** The download page's two choices (their texts are their stored values). */
    @JvmField val downloadChoiceIcon = R.array.download_tasks_choices
    @JvmField val downloadChoiceIcon2 = R.array.download_retries_choices
}
