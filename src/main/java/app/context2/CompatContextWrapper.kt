/*
 * Wraps a Context and changes which system services it hands out. Before Android O, the
 * WindowManager is wrapped so that adding a TYPE_TOAST window logs a BadTokenException instead of
 * throwing it. The LayoutInflater is cloned onto this wrapper, so views it inflates see the
 * wrapper as their context. getApplicationContext returns another wrapper around the application
 * context, created on first call and then reused, so code that switches to the app context gets
 * the same handling. The pre-Oreo check is read once, when the class loads.
 */
package app.context2

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import logging.Logger
import kotlin.jvm.JvmStatic

internal class CompatContextWrapper(base: Context) : ContextWrapper(base) {

    /**
     * Created on first access, then reused for this wrapper.
     */
    private val lazyContext = lazy {
        CompatContextWrapper(
            base = base.applicationContext
        )
    }

    private val resolvedContext: Context
        get() = lazyContext.value

    override fun getApplicationContext(): Context {
        return resolvedContext
    }

    override fun getSystemService(name: String): Any? {
        // Services other than WindowManager and LayoutInflater pass through unchanged.
        return when (val systemService = super.getSystemService(name)) {
            is WindowManager -> CompatWindowManager.wrap(systemService)
            is LayoutInflater -> systemService.cloneInContext(this)
            else -> systemService
        }
    }

    private class CompatWindowManager(
        private val delegate: WindowManager
    ) : WindowManager by delegate {

        companion object {
            @JvmStatic
            fun wrap(wm: WindowManager): WindowManager {
                // On Android O and later the manager is returned unwrapped.
                return if (isPreOreo()) {
                    CompatWindowManager(wm)
                } else {
                    wm
                }
            }
        }

        /**
         * Declared by hand so the deprecated getter still reaches the delegate.
         */
        @Suppress("DEPRECATION")
        override fun getDefaultDisplay(): Display? {
            return delegate.defaultDisplay
        }

        /**
         * Only toast-type LayoutParams before O are guarded; every other window is added directly
         * and may still throw.
         */
        override fun addView(view: View, params: ViewGroup.LayoutParams?) {
            if (isPreOreo() && params is WindowManager.LayoutParams) {
                @Suppress("DEPRECATION")
                if (params.type == WindowManager.LayoutParams.TYPE_TOAST) {
                    try {
                        delegate.addView(view, params)
                    } catch (e: WindowManager.BadTokenException) {
                        Logger.error(e)
                    }
                    return
                }
            }
            delegate.addView(view, params)
        }

        override fun removeView(view: View?) {
            delegate.removeView(view)
        }

        override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
            delegate.updateViewLayout(view, params)
        }

        override fun removeViewImmediate(view: View?) {
            delegate.removeViewImmediate(view)
        }
    }

    companion object {
        /**
         * Fixed for the process, because the SDK level cannot change while it runs.
         */
        private val preOreo = Build.VERSION.SDK_INT < Build.VERSION_CODES.O

        fun isPreOreo(): Boolean = preOreo
    }

}
