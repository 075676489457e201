/*
 * Holds state for the club activity: the fragment class to show, which starts as ClubFragment, and
 * a lazily built bundle of tracking extras.
 */
package com.ixvonex.module.fission_impl.club

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics3.toBundle
import app.analytics3.toTransmitFromBundle
import app.settings.switchmap.ClubFragment
import com.ixvonex.base_impl.mvvm.PageViewModel
import lifecycle.ObservableField

class ClubActivityViewModel : PageViewModel() {

    val fragmentType: ObservableField<Class<out Fragment>> =
        ObservableField(ClubFragment::class.java)

    /**
     * Evaluated once, on first read. It is null when no arguments are set or they hold no
     * transmit. Later changes to bundle are not seen.
     */
    val lazyBundle: Bundle? by lazy {
        // Rebuilds the tracking extras from the page arguments
        val b = bundle.get()
        if (b != null) {
            val transmit = b.toTransmitFromBundle()
            if (transmit != null) transmit.toBundle() else null
        } else {
            null
        }
    }

}
