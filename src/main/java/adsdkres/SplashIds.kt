package adsdkres

import free.tube.premium.dzapk.R

/** Layout of the back-to-app splash page. */
object SplashIds {
    val activity_ad_splash = R.layout.activity_ad_splash
}
