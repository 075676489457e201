/*
 * Base for feedback functions: fixes the section to "feedback" and takes each subclass's key.
 */
package app.feedback3

import app.function.SectionFunction

open class FeedbackFunction(override val functionKey: String) : SectionFunction("feedback", functionKey) {
    companion object
}
