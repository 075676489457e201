/*
 * Shows toasts through a context prepared by toastContext: showToast resolves the Application from
 * the given context and silently shows nothing when that fails. The Activity, View and Fragment
 * shortcuts all pass an application context with Toast.LENGTH_SHORT.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.context2.CompatContextWrapper

/**
 * Builds but does not show the toast, and uses the given context rather than its Application.
 */
fun makeToast(context: Context, resId: Int, duration: Int): Toast {
  val safeContext: Context = context.toastContext()
  return Toast.makeText(safeContext, resId, duration)
}

fun showToast(resId: Int,
              duration: Int,
              context: Context?) {
  val safeContext = context?.getApplication()?.toastContext()
  if (safeContext != null) {
    Toast.makeText(safeContext, resId, duration).show()
  }
}

fun showToast(text: CharSequence,
              duration: Int,
              context: Context?) {
    val safeContext = context?.getApplication()?.toastContext()
    if(safeContext != null) {
        Toast.makeText(safeContext, text, duration).show()
    }
}

fun Activity.toast(text: CharSequence) =
        showToast(text, Toast.LENGTH_SHORT, this.applicationContext)

fun View.toast(@StringRes resId: Int) =
  showToast(resId, Toast.LENGTH_SHORT, this.context?.applicationContext)

fun View.toast(text: CharSequence) =
        showToast(text, Toast.LENGTH_SHORT, this.context?.applicationContext)

/**
 * A Fragment with no context, such as one not attached, shows no toast.
 */
fun Fragment.toast(@StringRes resId: Int) =
  showToast(resId, Toast.LENGTH_SHORT, this.context?.applicationContext)

fun Fragment.toast(text: CharSequence) =
        showToast(text, Toast.LENGTH_SHORT, this.context?.applicationContext)

fun Context.toastContext(): Context {
    // Keeps the receiver when isPreOreo() is false or it is already a CompatContextWrapper;
    // otherwise it wraps it once.
    return when {
        !CompatContextWrapper.isPreOreo() -> this
        this is CompatContextWrapper -> this
        else -> CompatContextWrapper(this)
    }
}
