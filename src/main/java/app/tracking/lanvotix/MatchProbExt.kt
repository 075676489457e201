package app.tracking.lanvotix

import remoteconfig.ConfigSource

/**
 * Parses the match_probs key as an array of LanvoTixMatchProb.
 */
val ConfigSource.matchProbs: Array<LanvoTixMatchProb>?
    get() = getObject("match_probs", Array<LanvoTixMatchProb>::class.java)
