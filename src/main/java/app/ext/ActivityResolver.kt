/*
 * Resolves the AppCompatActivity behind a Context, or null, by delegating to getAppCompatActivity.
 */
package app.ext

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

object ActivityResolver {

    fun resolveAppCompatActivity(context: Context): AppCompatActivity? {
        return context.getAppCompatActivity()
    }
}
