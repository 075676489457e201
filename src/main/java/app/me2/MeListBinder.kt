package app.me2

import android.view.View
import androidx.lifecycle.MutableLiveData as w_2

interface MeListBinder {

    fun getItems(): w_2<BadgeCount>

    fun bindView(view: View)

}
