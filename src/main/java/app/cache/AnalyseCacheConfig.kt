package app.cache

import app.function.SectionFunction

/**
 * Configuration class for analyse cache settings.
 *
 * This class handles cache configuration related to analysis data,
 * specifically managing cache expiration settings.
 * Uses key "analyse" and "analyse_cache" in the configuration file.
 */
class AnalyseCacheConfig : SectionFunction("analyse", "analyse_cache") {

    /**
     * Returns the expired time of analyse cache.
     * @return expired time in minute
     */
    fun getExpiredTimeMinutes(): Int {
        // Falls back to 5 minutes when "expired_time_minute" is absent from the analyse_cache
        // section.
        return function.getInt("expired_time_minute", 5)
    }
}
