package adview

import free.tube.premium.dzapk.R

/** Ids of the views in a native ad row that the Pangle adapter fills. */
object AdViewIds {
    val mediaContainer = R.id.ad_media_content
    val mediaView = R.id.ad_media_view
    val adLabelContainer = R.id.ad_label_container
    val adLabel = R.id.ad_label
    val iconContainer = R.id.ad_icon_container
    val iconView = R.id.ad_icon
}
