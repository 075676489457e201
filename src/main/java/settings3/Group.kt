package settings3

import free.tube.premium.dzapk.R

/** The edit page's field: its hint and the colour its divider starts with. */
object Group {
    @JvmField val editHint = R.string.settings_edit_hint
    @JvmField val textLength = 0xFFE0E0E0.toInt()
}
