package res

import free.tube.premium.dzapk.R

/** Written for the build: the search bar notification's button icons, with the members its callers use. */
object TextViewUtils {
    @JvmField val SearchBarEditResId = R.drawable.search_bar_edit
    @JvmField val CloseResId = R.drawable.search_bar_close
}
