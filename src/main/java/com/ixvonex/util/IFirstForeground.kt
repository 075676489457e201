/*
 * Tracks whether a screen comes to the foreground for the first time, per process and per intent.
 * Implementers hold a processFirst flag and a key that names a boolean intent extra. The dispatch
 * fires the process callback once per flag, and otherwise fires the page callback only for intents
 * not yet marked, then marks the intent. The copy helper carries that mark over to a replacement
 * intent.
 */
package com.ixvonex.util

import android.content.Intent

interface IFirstForeground {
    val firstForegroundKey: String
    var processFirst: Boolean

    fun onProcessFirstForeground(from: String)

    fun onPageFirstForeground(from: String)

    /** Fires the process or page callback the first time this intent comes to the foreground. */
    fun onFirstForeground(intent: Intent?, from: String) =
        FirstForegroundUtil.dispatchFirstForeground(this, intent, from)

    /** Carries the first-foreground flag of from over to to. */
    fun transfer(from: Intent?, to: Intent?) = FirstForegroundUtil.copyFirstForegroundFlag(this, from, to)

    object FirstForegroundUtil {
        @JvmStatic
        fun dispatchFirstForeground(
            instance: IFirstForeground,
            intent: Intent?,
            from: String
        ) {
            val key = "first_foreground_${instance.firstForegroundKey}"
            if (instance.processFirst) {
                instance.processFirst = false
                instance.onProcessFirstForeground(from)
            } else if (intent?.getBooleanExtra(key, true) == true) {
                instance.onPageFirstForeground(from)
            }
            // The intent is marked even after the process callback, so the same intent does not
            // fire the page callback later.
            intent?.putExtra(key, false)
        }
        @JvmStatic
        fun copyFirstForegroundFlag(
            instance: IFirstForeground,
            intent: Intent?,
            newIntent: Intent?
        ) {
            if (intent != null && newIntent != null) {
                val key = "first_foreground_${instance.firstForegroundKey}"
                // Only an existing mark is copied; otherwise the new intent stays unmarked and can
                // fire again.
                if (intent.hasExtra(key)) {
                    newIntent.putExtra(key, intent.getBooleanExtra(key, false))
                }
            }
        }
    }
}
