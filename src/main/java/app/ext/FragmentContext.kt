/*
 * Gives the hosting AppCompatActivity's support FragmentManager, or null when no such activity is
 * found.
 */
package app.ext

import android.content.Context
import androidx.fragment.app.FragmentManager

fun Context.getSupportFragmentManager(): FragmentManager? {
    return this.getAppCompatActivity()?.supportFragmentManager
}
