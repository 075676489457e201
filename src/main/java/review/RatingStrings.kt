package review

import free.tube.premium.dzapk.R

/** Texts of the rating prompt's footer, by scene; normal and videoDetail take the generic text as their first argument. */
object RatingStrings {
    val generic = R.string.review_rate_generic
    val normal = R.string.review_rate_normal
    val videoDetail = R.string.review_rate_video_detail
    val download = R.string.review_rate_download
}
