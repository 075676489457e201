/*
 * Base for music section functions; it fixes the section to "music" and takes the key from
 * subclasses.
 */
package music.operation

import app.function.SectionFunction

abstract class MusicFunction(override val functionKey: String) : SectionFunction("music", functionKey) {
    companion object
}
