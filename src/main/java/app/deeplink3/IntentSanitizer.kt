/*
 * Inspects incoming intents and strips their extras when these fail to deserialize. logAndDispatch
 * logs the action and categories, then converts the intent with toTransmitFromIntent. An
 * InvalidClassException from that call triggers clearExtras.
 */
package app.deeplink3

import android.content.Intent
import android.os.Build
import app.analytics3.toTransmitFromIntent
import java.io.InvalidClassException
import logging.Logger

object IntentSanitizer {

    // Drops all extras of the intent via reflection (only before Android N).
    fun clearExtras(intent: Intent) {
        // Runs only below API 24; on newer versions the method does nothing and the extras stay.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                val extras = intent.javaClass.getDeclaredField("mExtras")
                extras.isAccessible=true
                extras.set(intent, null)
            } catch (e: Throwable) {
                Logger.logError(e)
            }
        }
    }

    fun logAndDispatch(intent: Intent?) {
        // Null intents and intents without extras are skipped.
        if(intent?.extras == null) {
            return
        }

        val intentAction = intent.action
        val intentCates = intent.categories


        Logger.log("Intent action:$intentAction,categories:${intentCates?.toString()}")

        try {
            // The result is discarded. This catch must come before the Throwable catch, or
            // clearExtras would never run.
            intent.toTransmitFromIntent()
        } catch (e: InvalidClassException) {
            // Extras that can't be deserialized are removed.
            Logger.logError(e)
            clearExtras(intent)
        } catch (e: Throwable) {
            Logger.logError(e)
        }
    }
}
