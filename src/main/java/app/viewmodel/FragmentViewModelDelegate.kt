/*
 * Property delegate that creates a ViewModelProvider scoped to the fragment itself on first read,
 * so its ViewModels belong to that fragment, and reuses it afterward.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewModelDelegate(val fragment: Fragment)  :
    ReadOnlyProperty<Any?, ViewModelProvider> {

    private val viewModelProviderLazy: Lazy<ViewModelProvider> = lazy {
        ViewModelProvider(fragment)
    }

    fun getViewModelProvider(): ViewModelProvider = viewModelProviderLazy.value

    override fun getValue(thisRef: Any?, property: KProperty<*>) = getViewModelProvider()

}
