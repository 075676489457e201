package media.retry

import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import kotlin.math.roundToInt

/**
 * The player's custom speed dialog: speed and pitch from 0.25x to 3x in steps of 0.05, and skip
 * silence. Confirming hands the values to the listener as a custom setting.
 */
class PlaybackSettingsDialog : DialogFragment() {

    interface PlaybackSettingsListener {
        fun onSettingsChanged(speed: Float, pitch: Float, skipSilence: Boolean, custom: Boolean, skipSilent: Boolean)
    }

    private var listener: PlaybackSettingsListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val context = requireContext()
        val speed = row(args.getFloat(KEY_SPEED, 1f), "Speed")
        val pitch = row(args.getFloat(KEY_PITCH, 1f), "Pitch")
        val skip = CheckBox(context).apply { text = "Skip silence"; isChecked = args.getBoolean(KEY_SKIP) }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(speed.first); addView(speed.second); addView(pitch.first); addView(pitch.second); addView(skip)
        }
        return AlertDialog.Builder(context)
            .setView(content)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.onSettingsChanged(value(speed.second), value(pitch.second), skip.isChecked, true, true)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun row(initial: Float, name: String): Pair<TextView, SeekBar> {
        val label = TextView(requireContext())
        val bar = SeekBar(requireContext()).apply { max = STEPS }
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                label.text = "%s %.2fx".format(name, value(seekBar))
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        bar.progress = ((initial.coerceIn(MIN, MAX) - MIN) / STEP).roundToInt()
        label.text = "%s %.2fx".format(name, value(bar))
        return label to bar
    }

    private fun value(bar: SeekBar) = MIN + bar.progress * STEP

    companion object {
        private const val KEY_SPEED = "speed"
        private const val KEY_PITCH = "pitch"
        private const val KEY_SKIP = "skip_silence"
        private const val MIN = 0.25f
        private const val MAX = 3f
        private const val STEP = 0.05f
        private const val STEPS = 55

        @JvmStatic
        fun newInstance(speed: Float, pitch: Float, skipSilence: Boolean, listener: PlaybackSettingsListener) =
            PlaybackSettingsDialog().apply {
                arguments = Bundle().apply {
                    putFloat(KEY_SPEED, speed)
                    putFloat(KEY_PITCH, pitch)
                    putBoolean(KEY_SKIP, skipSilence)
                }
                this.listener = listener
                // Kept across activity recreation so the listener set here is not lost.
                retainInstance = true
            }
    }
}
