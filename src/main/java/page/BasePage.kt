/*
 * Lifecycle-aware page contract whose default methods all route to static functions in
 * BasePageHelper. Binding runs in a fixed order: a repeat bind is reported, the owner is injected
 * (which registers the page as a lifecycle observer and attaches the monitor observer), the view
 * model providers are set up, the page is marked bound, and finally the bundle is pushed into its
 * LiveData. On ON_CREATE, onFirstCreate runs once while firstCreate holds true, then onCreate runs
 * on every create. The other lifecycle hooks are empty defaults for implementers to override.
 */
package page

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.EventfulToastCapable
import app.viewmodel.PageViewModelOwner
import app.viewmodel.ToastCapable
import debug.BindingDebugException
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Logger
import org.json.JSONException

interface BasePage : LifecycleObserver, EventfulToastCapable,
        PageViewModelOwner, ToastCapable
{

    // Holds the latest bundle, written by restoreBundle and updateBundle; null is allowed.
    val bundle: MutableLiveData<Bundle?>

    // Must hold true for onFirstCreate to run; onRealCreate flips it to false, and a null or false
    // value skips the first-create step.
    val firstCreate: MutableLiveData<Boolean>

    val monitor: LiveData<Unit>

    // Set to true by bindPageDefault; binding again while it is true is only reported, not
    // refused.
    var isBindPage: Boolean

    // The observer last attached to monitor, kept so the next observeMonitor call can remove it
    // before observing again.
    var monitorObserve: Observer<Unit>?

    object BasePageHelper {
        // Each create function forwards to the matching PageViewModelOwner default: activity,
        // application, current page, parent page, or a caller-given provider.
        @JvmStatic
        fun <T : ViewModel> createViewModel(page: BasePage, modelClass: Class<T>, key: String?): T  =
                PageViewModelOwner.PageViewModelOwnerDefaults.getActivityViewModelDefault(page,modelClass,key)

        @JvmStatic
        fun <T : AndroidViewModel> createAndroidViewModel(page: BasePage, modelClass: Class<T>, key: String?): T =
                PageViewModelOwner.PageViewModelOwnerDefaults.getAppViewModelDefault(page,modelClass,key)

        @JvmStatic
        fun <T : ViewModel> createSavedViewModel(page: BasePage, modelClass: Class<T>, key: String?): T {
            return PageViewModelOwner.PageViewModelOwnerDefaults.getCurrentPageViewModelDefault(page,modelClass,key)
        }

        @JvmStatic
        fun <T : ViewModel> createPageViewModel(page: BasePage, modelClass: Class<T>, key: String?): T  =
                PageViewModelOwner.PageViewModelOwnerDefaults.getParentPageViewModelDefault(page,modelClass,key)

        @JvmStatic
        fun <T : ViewModel> createViewModelWithProvider(
                page: BasePage,
                provider: ViewModelProvider,
                modelClass: Class<T>,
                key: String?
        ): T = PageViewModelOwner.PageViewModelOwnerDefaults.getViewModelDefault(page,provider,modelClass,key)

        @JvmStatic
        fun bindPageDefault(
                page: BasePage,
                owner: LifecycleOwner,
                activityViewModelProvider: ViewModelProvider,
                currentPageViewModelProvider: ViewModelProvider,
                parentPageViewModelProvider: ViewModelProvider?,
                bundle: Bundle?
        ) {
            // The report does not stop the bind; injection, provider setup and the bundle write
            // still run a second time.
            if (page.isBindPage) Logger.report(BindingDebugException("this is ${page.javaClass.name},owner is ${owner.javaClass.name},bundle is $bundle"))

            page.injectOwner(owner)

            page.initViewModelProvider(activityViewModelProvider,currentPageViewModelProvider,parentPageViewModelProvider)

            page.isBindPage = true

            // The bundle is written last, so observers that fire on setValue see a page whose
            // providers are already initialized; setValue requires the main thread.
            restoreBundle(page, bundle)
        }

        // Sets up the providers on their own, without injecting an owner, touching isBindPage or
        // writing the bundle.
        @JvmStatic
        fun initProviders(page: BasePage, activityViewModelProvider: ViewModelProvider, currentPageViewModelProvider: ViewModelProvider, parentPageViewModelProvider: ViewModelProvider?) {
            PageViewModelOwner.PageViewModelOwnerDefaults.initViewModelProviderDefault(page,activityViewModelProvider,currentPageViewModelProvider,parentPageViewModelProvider)
        }

        @JvmStatic
        fun restoreBundle(page: BasePage, bundle: Bundle?) {
            page.bundle.setValue(bundle)
        }

        @JvmStatic
        fun onPageAttached(page: BasePage) {
        }

        @JvmStatic
        fun onPageDetached(page: BasePage) {
            // no-op
        }

        @JvmStatic
        fun observeMonitor(page: BasePage, owner: LifecycleOwner) {
            // LifecycleRegistry ignores an observer that is already registered, so calling this
            // again for the same owner does not deliver events twice.
            owner.lifecycle.addObserver(page)
            // Cancel previous observe
            page.monitorObserve?.let {
                // Removing the earlier registration first means rebinding to a new owner does not
                // leave the page observing the old one.
                page.monitor.removeObserver(it)
            }
            page.monitor.observe(
                    owner,
                    GlobalMonitorObserver.also { page.monitorObserve = it }
            )
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        @JvmStatic
        fun onAny(page: BasePage, owner: LifecycleOwner?, event: Lifecycle.Event?) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        @JvmStatic
        @Throws(JSONException::class)
        fun onRealCreate(page: BasePage) {
            // The "== true" check treats a null value as false, so a page whose firstCreate was
            // never set to true never gets onFirstCreate.
            if (page.firstCreate.value == true) {
                page.firstCreate.setValue(false)
                page.onFirstCreate()
            }
            // Runs on every ON_CREATE, including the first, after onFirstCreate.
            page.onCreate()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        @JvmStatic
        fun onStart(page: BasePage) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        @JvmStatic
        fun onResume(page: BasePage) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        @JvmStatic
        fun onPause(page: BasePage) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        @JvmStatic
        fun onStop(page: BasePage) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        @JvmStatic
        fun onDestroy(page: BasePage) {
        }

        // One shared instance serves every page; it only logs on each monitor emission.
        object GlobalMonitorObserver : Observer<Unit> {
            override fun onChanged(t: Unit) {
                Logger.log("This is a global singleton")
            }
        }
    }

    fun bindPage(
            owner: LifecycleOwner,
            activityViewModelProvider: ViewModelProvider,
            currentPageViewModelProvider: ViewModelProvider,
            parentPageViewModelProvider: ViewModelProvider?,
            bundle: Bundle?,
    ) = BasePageHelper.bindPageDefault(this, owner, activityViewModelProvider, currentPageViewModelProvider, parentPageViewModelProvider, bundle)

    // Overriding this also replaces the lifecycle and monitor registration performed by
    // observeMonitor.
    fun injectOwner(owner: LifecycleOwner) = BasePageHelper.observeMonitor(this, owner)

    // Same write as restoreBundle, usable after binding to replace the bundle.
    fun updateBundle(bundle: Bundle?) = BasePageHelper.restoreBundle(this, bundle)

    // A JSONException thrown here propagates out of onRealCreate, and onCreate is then skipped.
    @Throws(JSONException::class)
    fun onFirstCreate() {}

    fun onCreate() {}

    // The OnLifecycleEvent annotations on these interface methods tie lifecycle events to the
    // page; each one delegates to the matching helper.
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) = BasePageHelper.onAny(this, owner, event)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Throws(JSONException::class)
    fun onRealCreate() = BasePageHelper.onRealCreate(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = BasePageHelper.onStart(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = BasePageHelper.onResume(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = BasePageHelper.onPause(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = BasePageHelper.onStop(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = BasePageHelper.onDestroy(this)

}
