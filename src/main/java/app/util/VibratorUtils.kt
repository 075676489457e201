/*
 * Runs a single timed vibration, choosing the platform API by SDK level and doing nothing on
 * devices without a vibrator.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import logging.Logger

/**
 * All things vibrator related goes here.
 */
object VibratorUtils {

    /**
     * Gives null when hasVibrator is false, so vibrate's calls do nothing on such devices.
     */
    fun findVibrator(context: Context) : Vibrator? {
        return (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).takeIf { result ->
            return@takeIf result.hasVibrator()
        }
    }

    @SuppressLint("MissingPermission")
    fun vibrate(context: Context, milliseconds: Long) {
        try {
            // From Android O, a one-shot VibrationEffect with default amplitude is used. Older
            // levels take the plain duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                findVibrator(context)?.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                findVibrator(context)?.vibrate(milliseconds)
            }
        } catch (e: SecurityException) {
            Logger.error(e)
        }
    }
}
