package settings

import android.content.Context
import androidx.preference.PreferenceManager
import caption.MediaFormat

/**
 * The player's stored choices: the preferred video and audio containers and the preferred audio
 * language (main and popup player apart). An unset or unknown value answers null, so the caller's
 * default applies.
 */
object PlayerSettings {
    /** Milliseconds one fast-forward or rewind moves. */
    val seekDuration = app.prefs.StringPreference(free.tube.premium.dzapk.R.string.player_seek_duration_key, "10000")

    /** Whether the detail screen plays the audio stream only. */
    val playAudioStream = app.prefs.BooleanPreference(free.tube.premium.dzapk.R.string.player_play_audio_stream_key, false)

    const val KEY_VIDEO_FORMAT = "player_preferred_video_format"
    const val KEY_AUDIO_FORMAT = "player_preferred_audio_format"
    const val KEY_AUDIO_LANGUAGE = "player_preferred_audio_language"
    const val KEY_POPUP_AUDIO_LANGUAGE = "popup_preferred_audio_language"

    @JvmStatic
    fun getPreferredVideoFormat(context: Context): MediaFormat? = format(config.GeneralSettings.valueV.value)

    @JvmStatic
    fun getPreferredAudioFormat(context: Context): MediaFormat? = format(config.GeneralSettings.valueM.value)

    @JvmStatic
    fun getPreferredAudioLanguage(context: Context, isOnPopup: Boolean): String? =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString(if (isOnPopup) KEY_POPUP_AUDIO_LANGUAGE else KEY_AUDIO_LANGUAGE, null)
            ?.takeIf { it.isNotEmpty() }

    /** The options page stores the container's constant name (MPEG_4, WEBM, M4A, WEBMA). */
    private fun format(name: String): MediaFormat? = MediaFormat.values().firstOrNull { it.toString() == name }
}
