package res

import free.tube.premium.dzapk.R

/** Written for the build: the search filter option labels, with the members its callers use. */
object TextResIds {
    /** The tag of the search page's container of its content and result pages. */
    @JvmField val containerTag = R.string.search_container_tag
    @JvmField val filter_360 = R.string.filter_360
    @JvmField val filter_3d = R.string.filter_3d
    @JvmField val filter_4k = R.string.filter_4k
    @JvmField val filter_all = R.string.filter_all
    @JvmField val filter_any = R.string.filter_any
    @JvmField val filter_anytime = R.string.filter_anytime
    @JvmField val filter_channel = R.string.filter_channel
    @JvmField val filter_creative_commons = R.string.filter_creative_commons
    @JvmField val filter_hd = R.string.filter_hd
    @JvmField val filter_hdr = R.string.filter_hdr
    @JvmField val filter_last_hour = R.string.filter_last_hour
    @JvmField val filter_live = R.string.filter_live
    @JvmField val filter_location = R.string.filter_location
    @JvmField val filter_long = R.string.filter_long
    @JvmField val filter_movie = R.string.filter_movie
    @JvmField val filter_playlist = R.string.filter_playlist
    @JvmField val filter_purchased = R.string.filter_purchased
    @JvmField val filter_rating = R.string.filter_rating
    @JvmField val filter_relevance = R.string.filter_relevance
    @JvmField val filter_short = R.string.filter_short
    @JvmField val filter_subtitles_cc = R.string.filter_subtitles_cc
    @JvmField val filter_this_month = R.string.filter_this_month
    @JvmField val filter_this_week = R.string.filter_this_week
    @JvmField val filter_this_year = R.string.filter_this_year
    @JvmField val filter_today = R.string.filter_today
    @JvmField val filter_upload_date = R.string.filter_upload_date
    @JvmField val filter_video = R.string.filter_video
    @JvmField val filter_view_count = R.string.filter_view_count
    @JvmField val filter_vr180 = R.string.filter_vr180
}
