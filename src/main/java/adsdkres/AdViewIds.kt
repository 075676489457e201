package adsdkres

import free.tube.premium.dzapk.R

/** Ids of the slots of a native ad template that NativeAdLayout fills. */
object AdViewIds {
    val ad_native_view = R.id.ad_native_view
    val ad_headline = R.id.ad_headline
    val ad_body = R.id.ad_body
    val ad_call_to_action = R.id.ad_call_to_action
    val ad_icon_layout = R.id.ad_icon_layout
    val ad_icon = R.id.ad_icon
    val ad_media_layout = R.id.ad_media_layout
    val ad_choice_layout = R.id.ad_choice_layout
}
