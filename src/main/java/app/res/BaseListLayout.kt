package app.res

import free.tube.premium.dzapk.R

/** Written for the build: the list rows' layouts (also their view types), with the members its callers use. */
object BaseListLayout {
    @JvmField val videoItem = R.layout.video_item_plain
    @JvmField val bigVideoItem = R.layout.big_video_item
    @JvmField val channelItem = R.layout.channel_item
}
