package strings

import free.tube.premium.dzapk.R

/** Texts of the fans banners. */
object StringIds {
    @JvmField val lifetimeBannerText = R.string.fans_lifetime_banner
}
