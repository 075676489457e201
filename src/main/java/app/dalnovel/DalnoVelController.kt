/*
 * Reads the is_open flag from the controller function of the video_guide section, defaulting to
 * false. The companion getter builds a new controller on each read.
 */
package app.dalnovel

import app.function.SectionFunction

class DalnoVelController : SectionFunction(
    sectionKey = "video_guide",
    functionKey = "controller",
) {
    val isOpen: Boolean
        get() {
            return function.getBoolean("is_open", false)
        }

    companion object {
        val isDalnoVelOpen: Boolean
            get() {
                return DalnoVelController().isOpen
            }
    }
}
