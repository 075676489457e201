/*
 * Walks a Context's ContextWrapper chain through baseContext until it reaches an Activity,
 * AppCompatActivity or Application. It returns null when the chain ends on a context that is
 * neither the target nor a wrapper.
 */
package app.ext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

fun Context.getActivity(): Activity? {
    if(this is Activity) {
        return this
    }

    return if (this is ContextWrapper) {
        this.baseContext.getActivity()
    }
    else null
}

fun Context.getAppCompatActivity(): AppCompatActivity? {
    if(this is AppCompatActivity) {
        return this
    }

    return if (this is ContextWrapper) {
        this.baseContext.getAppCompatActivity()
    }
    else null
}

fun Context.getApplication(): Application? {
    if(this is Application) {
        return this
    }

    // An Activity answers from its own application property instead of unwrapping further.
    if(this is Activity) {
        return this.application
    }

    return if (this is ContextWrapper) {
        this.baseContext.getApplication()
    } else null
}
