package deeplinkres

import free.tube.premium.dzapk.R

/** The deeplink module's layout: the empty page DeepLinkActivity shows while it hands the link on. */
object DeeplinkResources {
    @JvmField val activityDeeplink = R.layout.activity_deeplink
    @JvmField val layout = activityDeeplink
}
