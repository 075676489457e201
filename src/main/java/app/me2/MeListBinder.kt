/*
 * Exposes a live BadgeCount source and a hook for binding a view.
 */
package app.me2

import android.view.View
import androidx.lifecycle.MutableLiveData

interface MeListBinder {

    fun getItems(): MutableLiveData<BadgeCount>

    fun bindView(view: View)

}
