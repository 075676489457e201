package res

import free.tube.premium.dzapk.R

/** Written for the build: view ids, with the members its callers use. */
object Ids {
    @JvmField val primaryImage = R.id.primaryImage
    @JvmField val secondaryImage = R.id.secondaryImage
    @JvmField val titleText = R.id.titleText
    @JvmField val recyclerView = R.id.recyclerView
    @JvmField val fragmentContainer = R.id.fragmentContainer
    /** The account page's action to the sign-in page (account_navigation). */
    @JvmField val toLogin = R.id.action_accountManagerFragment_to_loginFragment
}
