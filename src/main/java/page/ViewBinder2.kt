package page

import android.view.View

interface ViewBinder2 {
    /**
     * Implementers attach their own state to the given view here.
     */
    fun bindView(view: View)
}
