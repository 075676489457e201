/*
 * Contract for a toolbar bound to observable title, icon, badge count and action listener fields.
 * ToolbarActionDefaults supplies the default subtitle, back behaviour and close behaviour. The
 * subtitle getter builds a new empty ObservableField on each read. Back click asks the view's
 * activity to handle back and does nothing if no activity is found. Close click invokes the action
 * listener only when it is set and castable to a View function.
 */
package ui.toolbar

import android.view.View
import androidx.lifecycle.LiveData
import app.ext.getActivity
import lifecycle.ObservableField

interface ToolbarActions {
    val actionListener: ObservableField<out ((View) -> Unit)?>

    val iconRes: ObservableField<Int>

    val subtitle: LiveData<String>
        get() = ToolbarActionDefaults.defaultSubtitle(this)

    val title: ObservableField<String>

    fun onBackClick(view: View) {
        ToolbarActionDefaults.defaultOnBackClick(this, view)
    }

    fun onCloseClick(view: View) {
        ToolbarActionDefaults.defaultOnCloseClick(this, view)
    }

    val badgeCount: ObservableField<Int>

    object ToolbarActionDefaults {
        fun defaultSubtitle(toolbarActions: ToolbarActions): LiveData<String> {
            return ObservableField<String>("")
        }

        fun defaultOnBackClick(toolbarActions: ToolbarActions, view: View) {
            view.getContext().getActivity()?.onBackPressed()
        }

        fun defaultOnCloseClick(toolbarActions: ToolbarActions, view: View) {
            (toolbarActions.actionListener.get() as? Function1<View, Unit>)?.invoke(view)
        }
    }
}
