/*
 * Exposes the section name that MatchProbStore passes to SectionFunction.
 */
package app.tracking.lanvotix

object LanvoTixConfig {
    private const val NAME = "buried_point"

    val name get() = NAME
}
