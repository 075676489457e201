package quararia

import app.function.SectionFunction

/** The guide's remote switch (section "guide", function "guide_page"); on unless the config turns it off. */
object QuaraRiaConfig : SectionFunction("guide", "guide_page") {
    val isEnabled: Boolean
        get() = function.getBoolean("enable", true)
}
