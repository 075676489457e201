/*
 * Contract for one intent route: IntentDispatcher calls handle only after canHandle returns true.
 */
package app.intent

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager

interface IntentHandler {
    fun canHandle(intent: Intent): Boolean
    fun handle(context: Context, fragmentManager: FragmentManager, intent: Intent)
}
