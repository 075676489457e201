/*
 * Holds three injected providers, for the activity, the current page and the parent page, and
 * resolves ViewModels from each through getViewModel. initViewModelProvider must run before any
 * lookup, because the getters read these properties directly.
 */
package app.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

interface PageViewModelOwner : ViewModelProviderOwner {
    var activityProvider: ViewModelProvider
    var parentPageProvider: ViewModelProvider
    var currentPageProvider: ViewModelProvider

    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>, key: String? = null):T{
        return getViewModel(activityProvider,modelClass,key)
    }

    fun <T : ViewModel> getCurrentPageViewModel(modelClass: Class<T>, key: String? = null):T{
        return getViewModel(currentPageProvider,modelClass,key)
    }

    /**
     * If initViewModelProvider was given a null parent, this reads whatever parentPageProvider
     * already held, which depends on the implementing class.
     */
    fun <T : ViewModel> getParentPageViewModel(modelClass: Class<T>, key: String? = null):T{
        return getViewModel(parentPageProvider,modelClass,key)
    }


    /**
     * Given an activity provider A, a page provider P and a null parent, activityProvider becomes
     * A and currentPageProvider becomes P, while parentPageProvider keeps its earlier value
     * instead of being cleared.
     */
    fun initViewModelProvider(activityViewModelProvider: ViewModelProvider, currentPageViewModelProvider: ViewModelProvider, parentViewModelProvider: ViewModelProvider?){
        activityProvider = activityViewModelProvider
        currentPageProvider = currentPageViewModelProvider
        if (parentViewModelProvider != null) {
            parentPageProvider = parentViewModelProvider
        }
    }

    /** The interface's default bodies, for callers that name them statically. */
    object PageViewModelOwnerDefaults {
        fun <T : ViewModel> getActivityViewModelDefault(owner: PageViewModelOwner, modelClass: Class<T>, key: String?): T = owner.getActivityViewModel(modelClass, key)
        fun <T : AndroidViewModel> getAppViewModelDefault(owner: PageViewModelOwner, modelClass: Class<T>, key: String?): T = owner.getAppViewModel(modelClass, key)
        fun <T : ViewModel> getCurrentPageViewModelDefault(owner: PageViewModelOwner, modelClass: Class<T>, key: String?): T = owner.getCurrentPageViewModel(modelClass, key)
        fun <T : ViewModel> getParentPageViewModelDefault(owner: PageViewModelOwner, modelClass: Class<T>, key: String?): T = owner.getParentPageViewModel(modelClass, key)
        fun <T : ViewModel> getViewModelDefault(owner: PageViewModelOwner, provider: ViewModelProvider, modelClass: Class<T>, key: String?): T = owner.getViewModel(provider, modelClass, key)
        /**
         * Forwards to the owner, so an override of initViewModelProvider still runs.
         */
        fun initViewModelProviderDefault(owner: PageViewModelOwner, activity: ViewModelProvider, current: ViewModelProvider, parent: ViewModelProvider?) = owner.initViewModelProvider(activity, current, parent)
    }
}
