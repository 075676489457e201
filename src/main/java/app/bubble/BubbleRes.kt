// Written for the build: the resource ids the bubble code names.
package app.bubble

import free.tube.premium.dzapk.R

object LayoutRes {
    /** The activity's content frame, where the bubble is laid over the bottom tabs. */
    const val CONTENT_REAL = android.R.id.content
    val CONTENT = R.id.bubble_message
}

object AdSlotBase {
    val DIALOG_BOTTOM_BUBBLE = R.layout.dialog_bottom_bubble
}

object TextViewUtils {
    val height48 = R.dimen.bubble_bottom_margin
}

object SectionIds {
    val LOCAL_RECENT = R.string.bubble_local_recent
    val download = R.string.bubble_download
    val musicMessage = R.string.bubble_music
    val shortVideoMessage = R.string.bubble_short_video
    val subscription = R.string.bubble_subscription
}
