/*
 * Backs the minimalist start page: shortcut clicks, the home and menu buttons and search
 * submissions each post a navigation event, wrapped in EventWrapper, to a private field that views
 * observe as eventStream. Some handlers also toggle the clear and close flags the layout reads.
 * onCreate observes the activity-scoped BrowserViewModel's pageUrl, so searchText follows the page
 * being shown. A search runs either from a click or from the keyboard listener, and afterwards
 * empties the field and hides the clear and close controls.
 */
package com.ixvonex.module.risk_impl.minimalist

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LiveData
import browser.BrowserViewModel
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.me_interface.IMeComponent
import com.ixvonex.module.risk_impl.browser.MiniBrowserView
import java.net.URLEncoder
import lifecycle.ObservableField
import androidx.lifecycle.Observer
import event.EventWrapper
import livedata.LiveDataBinder
import minimalist.MinimalistSettingNavigator

public class MinimalistViewModel : PageViewModel() {

    /**
     * Only this class posts here; callers get the read-only eventStream view of the same object.
     */
    private val events: ObservableField<EventWrapper<NavEvent>> =
        ObservableField()

    public val eventStream: LiveData<EventWrapper<NavEvent>> = events

    public val searchFocused: ObservableField<Boolean> = ObservableField(false)

    public val searchVisible: ObservableField<Boolean> = ObservableField(true)

    public val searchText: ObservableField<String> = ObservableField("")

    public val closeVisible: ObservableField<Boolean> = ObservableField(true)

    public val clearVisible: ObservableField<Boolean> = ObservableField(false)

    /**
     * Resolved on first use, which is at the latest the pageUrl binding in onCreate.
     */
    internal val service: BrowserViewModel by lazy {
        getActivityViewModel(BrowserViewModel::class.java)
    }

    public fun onFacebookClick(view: View) {
        events.postValue(EventWrapper(NavEvent.OpenUrl("https://m.facebook.com/")))
    }

    public fun onYoutubeClick(view: View) {
        events.postValue(EventWrapper(NavEvent.OpenUrl("https://m.youtube.com/")))
    }

    public fun onPrivacyClick(view: View) {
        IMeComponent.openPrivacyPolicy(view.context)
    }

    public fun onInstagramClick(view: View) {
        events.postValue(EventWrapper(NavEvent.OpenUrl("https://www.instagram.com/")))
    }

    public fun onTwitterClick(view: View) {
        events.postValue(EventWrapper(NavEvent.OpenUrl("https://twitter.com/")))
    }

    /**
     * Unlike a direct openGoogle call, this also shows the clear control.
     */
    public fun onGoogleClick(view: View) {
        openGoogle(view)
        clearVisible.postValue(true)
    }

    public fun openGoogle(view: View) {
        events.postValue(EventWrapper(NavEvent.OpenUrl("https://www.google.com/")))
    }

    /**
     * Going home hides the close control; only the onGoogleClick path sets clearVisible back to
     * true.
     */
    public fun onHomeClick(view: View) {
        events.postValue(EventWrapper(NavEvent.Home))
        closeVisible.postValue(false)
    }

    public fun onMenuClick(view: View) {
        events.postValue(EventWrapper(NavEvent.Menu))
    }

    public fun onSearch(view: View) {
        // Null, empty or whitespace-only text returns before any event is posted.
        val text = searchText.getValue().takeIf { !it.isNullOrBlank() } ?: return
        val url = NavEvent.OpenUrl(
            if (MiniBrowserView.isUrl(text)) {
                text
            } else {
                "https://www.google.com/search?q=" + URLEncoder.encode(text)
            }
        )
        events.postValue(EventWrapper(url))
        searchText.postValue("")
        clearVisible.postValue(false)
        closeVisible.postValue(false)
    }

    public fun onSettingsClick(view: View) {
        MinimalistSettingNavigator.openSettings(view.context)
    }

    /**
     * Searches only for IME_NULL or IME_ACTION_SEARCH, and only when a KeyEvent came with the
     * action; returning false leaves the action unconsumed, so the TextView's default handling
     * still runs.
     */
    public val editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event != null) {
                    onSearch(v)
                }
            }
            false
        }

    public fun onFocusChanged(view: View, hasFocus: Boolean) {
        searchFocused.postValue(hasFocus)
    }

    public override fun onCreate() {
        super.onCreate()
        val monitor = monitor
        val stream = service.pageUrl
        LiveDataBinder.bind(monitor, stream, object : Observer<String> {
            override fun onChanged(value: String) {
                // Loopback URLs are shown without their "https://" scheme
                searchText.postValue(value?.takeIf { it.startsWith("https://127.0.0.1/") }
                    ?.substring(8) ?: value)
            }
        })
    }

    /**
     * Sealed, so a when over the three cases can be exhaustive without an else branch.
     */
    public sealed class NavEvent {

        public object Home : NavEvent()

        public class OpenUrl(val url: String) : NavEvent()

        public object Menu : NavEvent()

    }

}
