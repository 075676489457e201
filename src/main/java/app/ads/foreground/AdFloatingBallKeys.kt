package app.ads.foreground

import free.tube.premium.dzapk.R

/**
 * View ids of the exit-ad layouts, under the names their bindings use; the views a native ad
 * fills carry the ids NativeAdLayout looks up.
 */
object AdFloatingBallKeys {
    @JvmField val ad_top = R.id.ad_card
    @JvmField val ad_subtitle = R.id.ad_container
    @JvmField val ad_title = R.id.ad_media_layout
    @JvmField val ad_button = R.id.ad_icon
    @JvmField val ad_image = R.id.ad_body
    @JvmField val ad_background = R.id.ad_headline
    @JvmField val ad_media = R.id.ad_choice_layout
    @JvmField val ad_icon = R.id.ad_call_to_action
    /** The dialog's NativeAdLayout root and its exit caption. */
    val JD_TOP = R.id.exit_ad_root
    val JD_BALL_AD = R.id.exit_ad_leave
    /** Item view tag holding a WeakReference to the list's RecyclerView. */
    val recyclerViewTag = R.id.recycler_view_ref
    /** The floating-ball ad view and the tags it carries: its unit id, closable flag, listener. */
    val ballViewId = R.id.ad_floating_ball_view
    val ballUniqueTagKey = R.id.ad_floating_ball_unit_tag
    val closableTagKey = R.id.ad_floating_ball_closable_tag
    val listenerTagKey = R.id.ad_floating_ball_listener_tag
}
