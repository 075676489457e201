package app.ads.foreground

import free.tube.premium.dzapk.R

/** Layouts of the ad business module: the exit-ad dialog styles and the ad rows of the lists. */
object AdFloatingBallLayouts {
    @JvmField val appCalroNiaLayout = R.layout.app_exit_ad_layout
    @JvmField val appCalroNiaLayoutStyle2 = R.layout.app_exit_ad_layout_style2
    @JvmField val appCalroNiaLayoutStyle3 = R.layout.app_exit_ad_layout_style3
    val L1 = appCalroNiaLayout
    val L2 = appCalroNiaLayoutStyle2
    val L3 = appCalroNiaLayoutStyle3
    @JvmField val adItemHomeFeed = R.layout.ad_item_home_feed
    @JvmField val adItemNativeBanner = R.layout.ad_item_native_banner
    @JvmField val adItemSearchRelated = R.layout.ad_item_search_related
    @JvmField val adItemSearchRelatedFold = R.layout.ad_item_search_related_fold
    @JvmField val adItemSearchResultBig = R.layout.ad_item_search_result_big
    @JvmField val adItemSearchResultSmall = R.layout.ad_item_search_result_small
    @JvmField val adItemVideoDetail = R.layout.ad_item_video_detail
    /** The ad_sdk module's native template with a foldable body, used for search-related ads. */
    // the search history ad row: the ad business mapper binds this layout (AdItemSearchRelatedBinding)
    @JvmField val ad_detail = adItemSearchRelated
    val searchRelatedAd = ad_detail
    /** The ad_sdk module's compact native template, used for big search-result ads. */
    @JvmField val ad_compact = R.layout.ad_compact
    val searchResultBigAd = ad_compact
    /** The ad_sdk module's full native template (video-detail ads). */
    @JvmField val ad_layout = R.layout.ad_layout
    /** The plain and the small native templates (calronia.binding). */
    @JvmField val ad_plain = R.layout.ad_plain
    @JvmField val ad_small = R.layout.ad_small
    /** The floating-ball ad: the flat-ads SDK's InteractiveView. */
    val floatingBall = R.layout.ad_floating_ball
}
