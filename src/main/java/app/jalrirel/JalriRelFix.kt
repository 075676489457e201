/*
 * Works around a view-location leak on Android 9 by running an accessibility child traversal over
 * a cached dummy FrameLayout when activities are created or destroyed. registerCallbacks installs
 * ActivityLifecycleProxy only on API 28. The proxy sends the other lifecycle events to a dynamic
 * proxy. Two object fields are shared by all activities: the cached views and a flag that ends all
 * attempts after the first failure.
 */
package app.jalrirel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.logging.LoggerHolder
import java.lang.reflect.Proxy
import viewhooks.ActivityHooks
import viewhooks.ProxyHandlers

@SuppressLint("NewApi")
object JalriRelFix {
    private var leakDisabled = false
    private var cachedViews: Pair<ViewGroup, ArrayList<View>>? = null

    fun registerCallbacks(application: Application) {
        // This is an exact match on API 28, so every other version, older or newer, registers
        // nothing.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            return
        }

        application.registerActivityLifecycleCallbacks(ActivityLifecycleProxy(application))
    }

    // Runs an accessibility traversal over a throwaway view group to clear the ViewLocationHolder leak.
    private fun clearViewLocations(application: Application) {
        if (leakDisabled) {
            return
        }

        try {
            // The views are built once, as 32 plain children under one FrameLayout, and reused on
            // each later call.
            if (null == cachedViews) {
                val viewGroup = FrameLayout(application)
                for (i in 0 until 32) {
                    viewGroup.addView(View(application))
                }
                cachedViews = Pair(viewGroup, ArrayList<View>())
            }
            cachedViews!!.let { (first, second) ->
                first.addChildrenForAccessibility(second)
            }
        } catch (e: Throwable) {
            LoggerHolder.logger?.logError(e, "Failed to clear ViewLocationHolder leak, will not try again.")
            leakDisabled = true
        }
    }

    private class ActivityLifecycleProxy(
        private val application: Application
    ) : Application.ActivityLifecycleCallbacks {

        /**
         * Callbacks with no work here are forwarded to this java.lang.reflect proxy, and what it
         * does is set by ProxyHandlers.invocationHandler().
         */
        private val proxy: Application.ActivityLifecycleCallbacks = Proxy.newProxyInstance(
            Application.ActivityLifecycleCallbacks::class.java.classLoader,
            arrayOf<Class<*>>(Application.ActivityLifecycleCallbacks::class.java),
            ProxyHandlers.invocationHandler()
        ) as Application.ActivityLifecycleCallbacks

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // This hands ActivityHooks a lambda that runs the cleanup, and ActivityHooks decides
            // when it fires.
            ActivityHooks.register(activity) {
                clearViewLocations(application)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            clearViewLocations(application)
        }

        override fun onActivityPaused(activity: Activity) {
            proxy.onActivityPaused(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            proxy.onActivityResumed(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            proxy.onActivitySaveInstanceState(activity, outState)
        }

        override fun onActivityStarted(activity: Activity) {
            proxy.onActivityStarted(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            proxy.onActivityStopped(activity)
        }
    }
}
