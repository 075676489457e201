package res

import free.tube.premium.dzapk.R

/** Written for the build: strings by the names their callers use. */
object Strings {
    @JvmField val title = R.string.account_manager_title
    @JvmField val loggedOut = R.string.logged_out
    /** the club page's title row */
    @JvmField val goto_club = R.string.fans_goto_club
}
