/*
 * Lets a fragment or activity fetch ViewModels from three scopes: the activity's provider, its own
 * page provider and its parent page's provider. The parent is found by going from a Fragment to
 * its parent fragment, or else to its activity, and asking that owner for getProviderToChild. That
 * call returns the owner itself unless it is overridden. Every lookup ends in getViewModel, so a
 * non-null key picks a keyed instance within the chosen provider.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

interface ActivityViewModelOwner : ViewModelProviderOwner {
    val activityViewModelProvider: ViewModelProvider
    /**
     * Override this to hand children a different owner than this one; getParentProvider uses
     * whatever it returns.
     */
    fun getProviderToChild(): ActivityViewModelOwner = this
    fun getParentViewModelProvider(): ViewModelProvider? = getParentProvider()?.currentPageViewModelProvider

    // Taken from the parent fragment, or from the activity when there is no parent fragment
    fun getParentProvider(): ActivityViewModelOwner? {
            val fragment = this as? Fragment ?: return null
            // A parent fragment wins over the activity, and a fragment attached to neither yields
            // null.
            val parentProvider: Any = fragment.parentFragment ?: fragment.activity ?: return null
            if (parentProvider !is ActivityViewModelOwner) return null
            return parentProvider.getProviderToChild()
        }
    val currentPageViewModelProvider: ViewModelProvider

    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>, key: String? = null): T {
        return getViewModel(this.activityViewModelProvider, modelClass, key)
    }

    fun <T : ViewModel> getCurrentPageViewModel(modelClass: Class<T>, key: String? = null): T {
        return getViewModel(this.currentPageViewModelProvider, modelClass, key)
    }

    /**
     * Returns null instead of throwing when this is not a Fragment or the parent is not an
     * ActivityViewModelOwner.
     */
    fun <T : ViewModel> getParentViewModel(modelClass: Class<T>, key: String?): T? {
        val parentProvider = getParentViewModelProvider() ?: return null
        return getViewModel(parentProvider, modelClass, key)
    }

    /** The interface's default bodies, for callers that name them statically. */
    object ActivityViewModelOwnerDefaults {
        /**
         * Each entry only forwards to the owner's method, so any overrides in the owner still
         * apply.
         */
        fun <T : ViewModel> getActivityViewModelDefault(owner: ActivityViewModelOwner, modelClass: Class<T>, key: String?): T = owner.getActivityViewModel(modelClass, key)
        fun <T : AndroidViewModel> getAppViewModelDefault(owner: ActivityViewModelOwner, modelClass: Class<T>, key: String?): T = owner.getAppViewModel(modelClass, key)
        fun getParentFragmentProvider(owner: ActivityViewModelOwner): ActivityViewModelOwner? = owner.getParentProvider()
        fun <T : ViewModel> getParentViewModelDefault(owner: ActivityViewModelOwner, modelClass: Class<T>, key: String?): T? = owner.getParentViewModel(modelClass, key)
        fun getParentPageViewModelProvider(owner: ActivityViewModelOwner): ViewModelProvider? = owner.getParentViewModelProvider()
        fun asProvider(owner: ActivityViewModelOwner): ActivityViewModelOwner = owner.getProviderToChild()
        fun <T : ViewModel> getCurrentPageViewModelDefault(owner: ActivityViewModelOwner, modelClass: Class<T>, key: String?): T = owner.getCurrentPageViewModel(modelClass, key)
        fun <T : ViewModel> getViewModelDefault(owner: ActivityViewModelOwner, provider: ViewModelProvider, modelClass: Class<T>, key: String?): T = owner.getViewModel(provider, modelClass, key)
    }
}
