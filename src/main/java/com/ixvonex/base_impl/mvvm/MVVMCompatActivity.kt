/*
 * Older base activity that offers activity-scoped, page-scoped and app-scoped view model lookup
 * through ActivityViewModelOwner, with no page view model or data binding. Nearly every member
 * forwards to the interface defaults. The activity and current-page providers come from
 * ActivityViewModelDelegate, and the app provider comes from the IAppViewModelProviderWrap
 * service.
 */
package com.ixvonex.base_impl.mvvm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ActivityViewModelDelegate
import app.viewmodel.ActivityViewModelOwner
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import androidx.lifecycle.AndroidViewModel as ViewModelBase

@Deprecated("see MVVMActivity")
abstract class MVVMCompatActivity : AppCompatActivity(), ActivityViewModelOwner {

    override val activityViewModelProvider: ViewModelProvider by ActivityViewModelDelegate(this)

    override fun <T : ViewModel> getActivityViewModel(
        modelClass: Class<T>,
        key: String?
    ): T =
        super.getActivityViewModel(
            modelClass,
            key
        )

    override fun <T : ViewModelBase> getAppViewModel(modelClass: Class<T>, key: String?): T =
        super.getAppViewModel(
            modelClass, key
        )

    override fun getAppViewModelProvider(): ViewModelProvider {
        // The service is held once in a companion val, so every activity of this type gets the
        // same app-wide provider and its view models outlive any one activity.
        return IAppViewModelProviderWrap.service.getAppViewModelProvider()
    }

    override fun <T : ViewModel> getCurrentPageViewModel(
        modelClass: Class<T>,
        key: String?
    ): T =
        super.getCurrentPageViewModel(
            modelClass, key
        )

    /**
     * Built by a separate ActivityViewModelDelegate instance from the one behind
     * activityViewModelProvider.
     */
    override val currentPageViewModelProvider: ViewModelProvider by ActivityViewModelDelegate(this)

    override fun getParentProvider(): ActivityViewModelOwner? =
        super.getParentProvider()

    override fun getParentViewModelProvider(): ViewModelProvider? {
        return super.getParentViewModelProvider()
    }

    override fun getProviderToChild(): ActivityViewModelOwner =
        super.getProviderToChild()

    override fun <T : ViewModel> getViewModel(
        provider: ViewModelProvider,
        modelClass: Class<T>,
        key: String?
    ): T = super.getViewModel(
        provider,
        modelClass, key
    )

}
