package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

interface ActivityViewModelOwner : ViewModelProviderOwner {
    val activityViewModelProvider: ViewModelProvider
    /**
     * Defaults to this owner; overriding it changes which owner children see as their parent.
     */
    val providerToChild: ActivityViewModelOwner?
        get() = this
    val parentViewModelProvider: ViewModelProvider?
        get() = parentProvider?.currentPageViewModelProvider

    // Taken from the parent fragment, or from the activity when there is no parent fragment
    val parentProvider: ActivityViewModelOwner?
        get() {
            // Non-fragment owners, and fragments with neither parent fragment nor activity, have
            // no parent, so this returns null.
            val fragment = this as? Fragment ?: return null
            val parentProvider: Any = fragment.parentFragment ?: fragment.activity ?: return null
            if (parentProvider !is ActivityViewModelOwner) return null
            return parentProvider.providerToChild
        }
    val currentPageViewModelProvider: ViewModelProvider

    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>, key: String? = null): T {
        return getViewModel(this.activityViewModelProvider, modelClass, key)
    }

    fun <T : ViewModel> getCurrentPageViewModel(modelClass: Class<T>, key: String? = null): T {
        return getViewModel(this.currentPageViewModelProvider, modelClass, key)
    }

    /**
     * Returns null rather than throwing when there is no parent provider.
     */
    fun <T : ViewModel> getParentViewModel(modelClass: Class<T>, key: String?): T? {
        val parentProvider = parentViewModelProvider ?: return null
        return getViewModel(parentProvider, modelClass, key)
    }
}
