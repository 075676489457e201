package ui

import android.view.View

/** Shows or hides a loading indicator. */
fun View.loading(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
