package app.me2

import android.view.View
import k1.w_2

interface MeListBinder {

    fun getItems(): w_2<BadgeCount>

    fun bindView(view: View)

}
