/*
 * Decides when to show a rating prompt and records its outcome in ReviewStore. shouldShowRating
 * rejects, in order: feature off, too soon after install, a stored rating of 5 or more, show count
 * at its limit, or too soon after the last show. markPrompted bumps the count and stamps the time,
 * and submitRating stores the score that later calls check.
 */
package app.rating.prompt

import app.review.ControlReviewConfig
import com.ixvonex.activation_interface.ISPActivationDataReader
import review.ReviewStore

object RatingPromptManager {

    private val ratingConfig by lazy { ControlReviewConfig() }

    val config: ControlReviewConfig
        get() = ratingConfig

    val isEnabled: Boolean
        get() = config.isControlOn

    suspend fun shouldShowRating(): Boolean {
        if (!isEnabled) {
            return false
        }

        // Whole hours, floored: 90 minutes counts as 1.
        val installDurationHours =
            (System.currentTimeMillis() - ISPActivationDataReader.getInstance().onceInstallTime) / 3600000
        if (installDurationHours < config.installTime) {
            return false
        }

        val lastRating = ReviewStore.getLastRating()
        if (lastRating >= 5.0f) {
            return false
        }

        if (ReviewStore.getShowCount() >= config.maxShowCount) {
            return false
        }

        val lastShowTime = ReviewStore.getLastShowTime()
        // No recorded show skips both interval checks.
        if (lastShowTime <= 0L) {
            return true
        }

        val currentTime = System.currentTimeMillis()
        // A negative rating means unrated and uses the hourly interval; otherwise showInterval is
        // in days, so 7 needs over 604800000 ms.
        if (lastRating < 0f) {
            if (currentTime - lastShowTime <= config.unreviewShowInterval * 3600000) {
                return false
            }
        } else {
            if (currentTime - lastShowTime <= config.showInterval * 86400000) {
                return false
            }
        }

        return true
    }

    suspend fun submitRating(rating: Float) {
        ReviewStore.setLastRating(rating)
    }

    suspend fun markPrompted() {
        ReviewStore.increaseShowCount()
        ReviewStore.setLastShowTime(System.currentTimeMillis())
    }
}
