/*
 * Property delegate that gives a fragment the activity-scoped provider of its hosting
 * ActivityViewModelOwner, resolved once on first read.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentActivityViewModelDelegate(val fragment: Fragment) :
    ReadOnlyProperty<Any?, ViewModelProvider> {

    /**
     * If the fragment is not yet attached, or its context is not an ActivityViewModelOwner, this
     * throws IllegalArgumentException, and the lazy tries again on the next read.
     */
    private val viewModelProviderLazy: Lazy<ViewModelProvider> = lazy {
        (fragment.context as? ActivityViewModelOwner)?.activityViewModelProvider ?: throw IllegalArgumentException("context not MVVMActivity,fragment:${fragment.javaClass},activity:${fragment.activity?.javaClass}")
    }

    fun getViewModelProvider(): ViewModelProvider = viewModelProviderLazy.value

    override fun getValue(thisRef: Any?, property: KProperty<*>) = getViewModelProvider()
}
