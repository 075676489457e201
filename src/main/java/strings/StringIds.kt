package strings

import free.tube.premium.dzapk.R

/** Texts of the fans banners and the invite-code entry. */
object StringIds {
    @JvmField val lifetimeBannerText = R.string.fans_lifetime_banner
    @JvmField val inputCodeSuccess = R.string.fans_input_code_success
    @JvmField val codeNotExist = R.string.fans_code_not_exist
    @JvmField val yourOwnCode = R.string.fans_your_own_code
    @JvmField val codeAlreadyActivated = R.string.fans_code_already_activated
}
