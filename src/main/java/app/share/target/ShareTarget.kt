/*
 * Share destinations: either a LaunchItem platform, or an app given by url and package.
 */
package app.share.target

import app.launcher.LaunchItem

sealed class ShareTarget {
  class PlatformTarget(val platform: LaunchItem) : ShareTarget()
  class AppTarget(val url: String, val pkg: String) : ShareTarget()
}
