package page

import android.view.View

interface RetryListener {
    /**
     * Implementers attach their own state to the given view here.
     */
    fun bindView(view: View)
}
