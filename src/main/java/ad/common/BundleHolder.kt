/*
 * Holds one lazily created Bundle that chained setters fill and build returns.
 */
package ad.common

import android.os.Bundle

class BundleHolder {
    private val bundleLazy = lazy { Bundle() }

    fun build(): Bundle = bundle

    val bundle: Bundle get() = bundleLazy.value

    fun withAdChoicePosition(): BundleHolder {
        bundle.putInt("key_ad_choice_position", 2)
        return this
    }
}
