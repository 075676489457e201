/*
 * Shared lookup base: getViewModel fetches from any provider, and getAppViewModel fetches
 * AndroidViewModel types from the app-wide provider.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.AndroidViewModel as ViewModelBase

interface ViewModelProviderOwner {

    fun getAppViewModelProvider(): ViewModelProvider

    fun <T : ViewModel> getViewModel(provider: ViewModelProvider, modelClass: Class<T>, key: String?): T {
        // A keyed lookup lets one class have several instances in the same provider, one per key.
        return if (key == null) provider.get(modelClass) else provider.get(key, modelClass)
    }

    fun <T : ViewModelBase> getAppViewModel(modelClass: Class<T>, key: String? = null): T {
        return getViewModel(getAppViewModelProvider(), modelClass, key)
    }
}
