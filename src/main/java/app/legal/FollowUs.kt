/*
 * Reads the follow-us deep links from the section settings; either link may be null.
 */
package app.legal

import app.function.SectionFunction

class FollowUs : SectionFunction("follow_us", "fb") {
    val appDeepLink: String? get() = function.getString("appDeepLink")
    val browserDeepLink: String? get() = function.getString("browserDeepLink")
}
