/*
 * Holds the fragment class to show and a fixed tag string, and rebuilds a transmit bundle from the
 * page's inherited bundle holder.
 */
package com.welsabex.ixvonex.main.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics3.toBundle
import app.analytics3.toTransmitFromBundle
import com.ixvonex.base_impl.mvvm.PageViewModel
import lifecycle.ObservableField

class MainContainerViewModel : PageViewModel() {
    val fragmentClasses = ObservableField<Class<out Fragment>>()

    fun getTransmitBundle(): Bundle? = bundleLazy.value

    val fragmentTag = "MainTabFragmentRealClass|#|RealTag"

    /**
     * Runs once, on the first getTransmitBundle call, so later bundle changes are not seen; a null
     * bundle or transmit gives null.
     */
    private val bundleLazy = lazy {
        val bundle = bundle.get()
        val transmit = bundle?.toTransmitFromBundle()
        transmit?.toBundle()
    }
}
