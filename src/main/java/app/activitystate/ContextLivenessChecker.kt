package app.activitystate

import android.app.Activity
import android.content.Context

/**
 * Determines whether an Android {@link android.content.Context} can still be used safely.
 */
object ContextLivenessChecker {

    /**
     * Verifies that the supplied context has not been destroyed or finished.
     *
     * @param context context to inspect
     * @return {@code true} if the context is non-null and still alive; {@code false} otherwise
     */
    fun isContextAlive(context: Context?): Boolean {
        return when {
            context == null -> false
            // Checked before isDestroyed so that an activity that is finishing but not yet
            // destroyed already counts as dead; non-Activity contexts always count as alive.
            context is Activity && context.isFinishing -> false
            context is Activity ->
                !context.isDestroyed

            else -> true
        }
    }
}
