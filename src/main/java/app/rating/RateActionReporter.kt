/*
 * Contract for reporting one rating action: package, link and result.
 */
package app.rating

internal interface RateActionReporter {

    fun reportRateAction(pkg: String, link: String, result: Boolean)
}
