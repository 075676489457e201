package app.badge

import android.view.View
import android.widget.TextView
import free.tube.premium.dzapk.R

/** The download entry row (layout_download_badge): its badge shows the number of downloads in progress, hidden when empty. */
class BadgeItemBinding private constructor(val root: View, private val badge: TextView) {
    var badgeText: String = ""
        set(value) {
            field = value
            badge.text = value
            badge.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    companion object {
        @JvmStatic
        fun bind(itemView: View) = BadgeItemBinding(itemView, itemView.findViewById<TextView>(R.id.download_badge)!!)
    }
}
