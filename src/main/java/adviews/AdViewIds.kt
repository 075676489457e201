package adviews

import free.tube.premium.dzapk.R

/** Ids of the views a MoPub native ad renderer fills. */
object AdViewIds {
    val mainImageContainer = R.id.ad_media_layout
    val mainImage = R.id.ad_media_view
    val adChoices = R.id.ad_choice_layout
    val privacyIcon = R.id.ad_options_content
    val iconContainer = R.id.ad_icon_container
    val icon = R.id.ad_icon
    val title = R.id.ad_title
    val text = R.id.ad_body
    val callToAction = R.id.ad_call_to_action
}
