/*
 * Base view model for MVVM pages. It holds the activity, current-page and parent-page providers,
 * the page bundle and a first-create flag. It exposes events as observable fields that the hosting
 * page watches, such as back press, activity navigation, dialog display and toasts. bindPage, the
 * provider lookups and the lifecycle callbacks all delegate to the PageLifecycle defaults. The
 * lifecycle methods carry OnLifecycleEvent annotations, so an observed lifecycle dispatches to
 * them.
 */
package com.ixvonex.base_impl.mvvm

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mvvm.page.PageLifecycle
import app.text.getStringOrDefault
import app.ui.overlay.MvvmDialogFragment
import androidx.lifecycle.LifecycleOwner
import lifecycle.ObservableField
import androidx.lifecycle.Observer
import lifecycle.SingleLiveEvent
import androidx.lifecycle.AndroidViewModel as ViewModelBase
import org.json.JSONException
import ui.dialog.DialogMode

abstract class PageViewModel : ViewModel(), PageLifecycle {

    /**
     * These providers are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var activityProvider: ViewModelProvider
    override lateinit var currentPageProvider: ViewModelProvider
    override lateinit var parentPageProvider: ViewModelProvider

    override var isBindPage: Boolean = false

    override var monitor: SingleLiveEvent<Unit> = SingleLiveEvent()

    override var monitorObserve: Observer<Unit>? = null

    override var bundle: ObservableField<Bundle?> = ObservableField()

    override val firstCreate: ObservableField<Boolean> = ObservableField(true)

    override fun bindPage(
        owner: LifecycleOwner,
        activityViewModelProvider: ViewModelProvider,
        currentPageViewModelProvider: ViewModelProvider,
        parentPageProvider: ViewModelProvider?,
        bundle: Bundle?
    ) = super.bindPage(
        owner, activityViewModelProvider,
        currentPageViewModelProvider, parentPageProvider, bundle
    )

    override fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>, key: String?): T =
        super.getActivityViewModel(
            modelClass, key
        )

    override fun <T : ViewModel> getCurrentPageViewModel(modelClass: Class<T>, key: String?): T =
        super.getCurrentPageViewModel(modelClass, key)

    override fun <T : ViewModel> getParentPageViewModel(modelClass: Class<T>, key: String?): T =
        super.getParentPageViewModel(modelClass, key)

    override fun <T : ViewModel> getViewModel(
        provider: ViewModelProvider,
        modelClass: Class<T>,
        key: String?
    ): T = super.getViewModel(
        provider, modelClass,
        key
    )

    override fun <T : ViewModelBase> getAppViewModel(modelClass: Class<T>, key: String?): T =
        super.getAppViewModel(modelClass, key)

    override fun getAppViewModelProvider(): ViewModelProvider {
        return super.getAppViewModelProvider()
    }

    /**
     * ON_ANY matches every lifecycle event, so this runs alongside each specific handler below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) =
        super.onAny(owner, event)

    /**
     * Unlike onRealCreate, this method has no lifecycle annotation, so it runs only when other
     * code calls it.
     */
    override fun onCreate() = super.onCreate()

    @Throws(JSONException::class)
    override fun onFirstCreate() = super.onFirstCreate()

    /**
     * It is final, so subclasses cannot replace the ON_CREATE entry point itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Throws(JSONException::class)
    final override fun onRealCreate() = super.onRealCreate()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() = super.onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() = super.onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() = super.onStart()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() = super.onStop()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() = super.onDestroy()

    override fun initViewModelProvider(
        activityViewModelProvider: ViewModelProvider,
        currentPageViewModelProvider: ViewModelProvider,
        parentPageProvider: ViewModelProvider?
    ) = super.initViewModelProvider(
        activityViewModelProvider,
        currentPageViewModelProvider,
        parentPageProvider
    )

    override fun injectOwner(owner: LifecycleOwner) =
        super.injectOwner(owner)

    override val onBackPressedEvent: ObservableField<Boolean> = ObservableField(false)

    override val onSkipActivityEvent: ObservableField<Intent?> = ObservableField()

    /**
     * Declared here rather than overriding an interface member; it carries the dialog fragment to
     * show together with an optional list of DialogMode values.
     */
    val onShowDialogEvent: ObservableField<Pair<MvvmDialogFragment<*>, List<DialogMode>?>?> =
        ObservableField()

    /**
     * Defers to the PageLifecycle default; MVVMActivity calls it from onNewIntent with the new
     * intent's extras.
     */
    override fun updateBundle(bundle: Bundle?) {
        super.updateBundle(bundle)
    }

    override val onToast: ObservableField<Pair<String, Int>> = ObservableField(Pair("", 0))

    override fun toast(resId: Int, text: String, isLong: Boolean) {
        // A non-zero resId takes precedence over the given text when it resolves
        val str = resId.takeIf { 0 != it }?.getStringOrDefault() ?: text
        // The second value is 1 for a short toast and 0 for a long one. For example, toast(0,
        // "Saved", false) sets ("Saved", 1), while a non-zero resId replaces the text with its
        // resolved string.
        onToast.set(Pair(str, if (!isLong) 1 else 0))
    }

}
