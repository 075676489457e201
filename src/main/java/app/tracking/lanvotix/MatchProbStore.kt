/*
 * Exposes match-probability entries for the match_prob section function, parsed by the matchProbs
 * extension.
 */
package app.tracking.lanvotix

import app.function.SectionFunction

/**
 * 获得参数信息存储
 */
class MatchProbStore : SectionFunction(LanvoTixConfig.name, "match_prob") {

    val matchProbs: Array<LanvoTixMatchProb>?
        get() = function.matchProbs
}
