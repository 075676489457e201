/*
 * Ties a feature key to the "background_play" section and is open for subclassing.
 */
package app.function2

import app.function.SectionFunction

open class BackgroundPlayFunction(override val functionKey: String) : SectionFunction("background_play", functionKey)
