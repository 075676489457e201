/*
 * Property delegate that builds a ViewModelProvider scoped to the given activity on first read and
 * returns that same provider on every later read.
 */
package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewModelDelegate(val activity: ComponentActivity)  :
    ReadOnlyProperty<Any?, ViewModelProvider> {
    private val viewModelProviderLazy: Lazy<ViewModelProvider> = lazy {
        ViewModelProvider(activity)
    }

    fun getViewModelProvider(): ViewModelProvider = viewModelProviderLazy.value

    override fun getValue(thisRef: Any?, property: KProperty<*>): ViewModelProvider = getViewModelProvider()
}
