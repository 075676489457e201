package res

import free.tube.premium.dzapk.R

/** Written for the build: view ids, with the members its callers use. */
object Ids {
    @JvmField val primaryImage = R.id.primaryImage
    @JvmField val secondaryImage = R.id.secondaryImage
    @JvmField val titleText = R.id.titleText
    @JvmField val recyclerView = R.id.recyclerView
    /** The shown tab page's container, where pages opened over it (search, channel) are added. */
    @JvmField val fragmentContainer = R.id.fragment_container
    /** The account page's action to the sign-in page (account_navigation). */
    @JvmField val toLogin = R.id.action_accountManagerFragment_to_loginFragment
    /** the congratulation page's views */
    @JvmField val icon = R.id.icon
    @JvmField val badge = R.id.badge
    @JvmField val content_frame = R.id.content_frame
    @JvmField val subtitle = R.id.subtitle
    @JvmField val title = R.id.title
    @JvmField val tag_container = R.id.tag_container
    @JvmField val description = R.id.description
}
