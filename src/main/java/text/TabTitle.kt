package text

import app.text.getStringOrDefault
import free.tube.premium.dzapk.R
import group.Group

/** The title of the first trending tab, also the tag its request is sent with. */
fun Group.tabTitle(): String = getStringOrDefault(R.string.trending_tab)
