package app.ads.viewids

import free.tube.premium.dzapk.R

/** Ids of the views in a native ad row that an ad network binds its assets into. */
object AdViewIds {
    val mediaContent = R.id.ad_media_content
    val title = R.id.ad_title
    val body = R.id.ad_body
    val icon = R.id.ad_icon
    val optionsContent = R.id.ad_options_content
    val callToAction = R.id.ad_call_to_action
}
