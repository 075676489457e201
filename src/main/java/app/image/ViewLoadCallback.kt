/*
 * Callback contract with one method that receives a View.
 */
package app.image

import android.view.View

interface ViewLoadCallback {

    fun onViewCleared(view: View)
}
