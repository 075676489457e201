/*
 * Declares one method that supplies an Intent, which may be null.
 */
package app.intent3

import android.content.Intent

interface IntentProvider {
    fun createIntent(): Intent?
}
