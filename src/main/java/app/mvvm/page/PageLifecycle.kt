/*
 * Page interface that forwards each annotated lifecycle event to the matching default method of
 * the base page. A page registered as a lifecycle observer then gets these calls from its owner.
 * The app-wide view model provider comes from the shared wrapper's single instance.
 */
package app.mvvm.page

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.EventfulToastCapable
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.Throws
import org.json.JSONException
import page.BasePage as LifecycleAwarePage

interface PageLifecycle : LifecycleAwarePage, EventfulToastCapable {

    override fun getAppViewModelProvider(): ViewModelProvider =
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider()

    /**
     * ON_ANY matches every event, so onAny runs alongside each specific handler below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {
        super<LifecycleAwarePage>.onAny(owner, event)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super<LifecycleAwarePage>.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super<LifecycleAwarePage>.onPause()
    }

    /**
     * onRealCreate is the handler bound to ON_CREATE, and it may throw JSONException, which is
     * declared for Java callers.
     */
    @Throws(JSONException::class)
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onRealCreate() {
        super<LifecycleAwarePage>.onRealCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super<LifecycleAwarePage>.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        super<LifecycleAwarePage>.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super<LifecycleAwarePage>.onStop()
    }
}
