package listbusiness

import free.tube.premium.dzapk.R

/** Written for the build: where a list opens a page over itself (the host's dialog fragment container). */
object NavigationPosition {
    @JvmField val SINGLE_FEED = R.id.dialogFragmentContainer
}
