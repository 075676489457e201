/*
 * Base class pairing the fixed "featured" section with a caller-given key.
 */
package app.feature.tabs

import app.function.SectionFunction

open class GalraLia(override val functionKey: String) : SectionFunction("featured", functionKey) {


    companion object GalraLiaCompanion {

    }
}
