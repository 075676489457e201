package app.review

import app.function.SectionFunction

/**
 * Base class for review-related configuration.
 *
 * Reads the given section of the "review" configuration.
 */

open class ReviewConfig(function: String) : SectionFunction("review", function)
