/*
 * Hosts the main screen: it creates the view model and binding, wires the player bottom sheet, and
 * routes launch and new intents through IntentDispatcher. onCreate adds the sheet callback, the
 * request-error callback, a keyboard collector and a player-started listener. onDestroy removes
 * the sheet and error callbacks and any receiver that is still registered. Back presses reach the
 * sheet first, first-foreground work is triggered by window focus, and a night-mode change seen in
 * onResume recreates the screen.
 */
package com.welsabex.ixvonex.main

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import back.press.BackPressListener
import databinding.DataBindingConfig
import app.detail.layout.MiniPlayerOverlay
import app.common.NavigationHelper
import app.intent.IntentDispatcher
import app.main.MainPage
import app.keyboard.SoftKeyboardTracker
import app.channel.ChannelHost
import app.deeplink.DeeplinkHost
import app.deeplink.DeeplinkListener
import app.floatingball2.FloatingBallHost
import app.media.source.MediaSourceAware
import app.menu.MenuAware
import app.refresh.Refreshable
import app.result.ResultAware
import app.settings.SettingsAware
import app.sheet.SheetAware
import app.style.StyleProvider
import app.subscription.SubscriptionAware
import app.textprovider.TextProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.RequestErrorRegistry
import com.ixvonex.module.config_dialog_interface.IConfigDialogLaunch
import com.ixvonex.module.fission_interface.adblock.IAdblockManager
import com.ixvonex.module.guide_interface.IGuideComponent
import com.ixvonex.module.review_interface.IReviewManager
import com.welvera.module.video_detail_interface.IVideoDetailBottomSheet
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import kotlinx.coroutines.launch
import maincontainer.MainContainerFragment
import media.retry.PlayerHolder
import np.dcc.protect.EntryPoint
import ui.unauthorized.UnauthorizedDialogManager

/**
 * Content Entry
 */
class MainActivity : MVVMActivity<MainViewModel>(),
    IMainFirstForeground,
    SheetAware,
    TextProvider,
    ChannelHost,
    SettingsAware,
    MediaSourceAware,
    MenuAware,
    SubscriptionAware,
    ResultAware,
    Refreshable,
    DeeplinkListener,
    DeeplinkHost,
    StyleProvider,
    FloatingBallHost,
    MainPage, host.BubbleActivity {

    /**
     * Lazy, so onCreate and onDestroy both use the same object; removeBottomSheetCallback only
     * removes the exact instance that was added.
     */
    private val bottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // no-op
            }

            override fun onStateChanged(bottomSheet: View, state: Int) {
                // onStateChanged cannot suspend, so the state is offered with tryEmit, and every
                // state is published, including dragging and settling.
                IVideoDetailBottomSheet.bottomSheetFlow.tryEmit(state)
                // The tab bar is gone while the sheet is expanded, so a collapse settles to a top
                // taken without it; laid out again, the collapsed sheet sits above the bar.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) bottomSheet.requestLayout()
                supportFragmentManager.findFragmentByTag(vm.title.value)?.let {
                    val ts = supportFragmentManager.beginTransaction()
                    if (state == BottomSheetBehavior.STATE_EXPANDED) {
                        ts.setMaxLifecycle(it, Lifecycle.State.STARTED)
                    } else {
                        ts.setMaxLifecycle(it, Lifecycle.State.RESUMED)
                    }
                }

                // The review prompt is considered only when the sheet collapses or hides, and it
                // runs on the view model's scope. hadBlockAdNum must be at least 2, so with one
                // blocked ad nothing opens even when needShow is true.
                if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HIDDEN) {
                    vm.viewModelScope.launch {
                        if (IReviewManager.needShow() && IAdblockManager.hadBlockAdNum > 1) {
                            IReviewManager.open(this@MainActivity, "video_detail")
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-null only while a PlayerStartedReceiver is registered. The receiver and onDestroy both
     * unregister it and clear this field, so whichever runs second finds null and does not
     * unregister again.
     */
    @JvmField
    var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Lazy for the same reason as the sheet callback: unregisterCallback must get the lambda that
     * was registered. Only "unauthorized_error" acts, showing a dialog for the payload's
     * serviceName; other kinds do nothing.
     */
    private val requestErrorCallback by lazy<(JsonObject, String) -> Unit> {
        { jsonObject, s ->
            when (s) {
                "recaptcha" -> {
                }
                "unauthorized_error" -> {
                    UnauthorizedDialogManager.show(
                        this,
                        jsonObject.getString("serviceName")
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Order matters, because onBackPressed stops at the first handler that returns true.
     */
    private val backPressableArray: Array<BackPressHandler> =
        arrayOf(
            BackPressHandler(), // deal with player fragment
        )

    /**
     * Holds the night mode recorded in onCreate as text, for example "2" for MODE_NIGHT_YES;
     * onResume compares the current mode with it.
     */
    lateinit var lastTheme: String

    /** The collapsed player goes into the holder only while the holder is empty. */
    fun openMiniPlayerIfMissing(playerType: MainPlayer.PlayerType?) {
        if (supportFragmentManager.findFragmentById(R.id.fragment_player_holder) == null) {
            NavigationHelper.openCollapsedVideoDetailFragment(supportFragmentManager, playerType)
        }
    }

    /** A running player gets its mini player now; otherwise once the player-started broadcast comes. */
    private fun openMiniPlayerUponPlayerStarted() {
        if (PlayerHolder.isPlayerOpen()) {
            openMiniPlayerIfMissing(null)
        } else {
            broadcastReceiver = PlayerStartedReceiver(this).also {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
                ContextCompat.registerReceiver(this, it, IntentFilter(ACTION_PLAYER_STARTED), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    /** The main layout binds this view model (108) and the fragment manager (34) its frames use. */
    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_home, 108).addBindingParam(34, supportFragmentManager)

    override fun createMainViewModel(): MainViewModel {
        return getActivityViewModel(MainViewModel::class.java).apply {
            // fm is set here so the view model refers to this activity's fragment manager.
            fm = this@MainActivity.supportFragmentManager
        }
    }

    override val firstForegroundKey: String
        get() = "MainActivity"

    /**
     * Reads and writes the same companion field as the interface default, so there is a single
     * flag for the process.
     */
    override var processFirst: Boolean
        get() = IMainFirstForeground.processFirst
        set(value) {
            IMainFirstForeground.processFirst = value
        }

    /** The player sheet takes the press first; otherwise the dispatcher's callbacks, then finish. */
    override fun onBackPressed() {
        if (backPressableArray.any { it.onBackPressed() }) return
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireViewById throws if the holder is not found, so this depends on super.onCreate
        // having set the layout.
        BottomSheetBehavior.from(requireViewById<FrameLayout>(R.id.fragment_player_holder))
            .addBottomSheetCallback(bottomSheetCallback)
        RequestErrorRegistry.registerCallback(requestErrorCallback)
        // lifecycleScope cancels this collector on destroy; until then it keeps collecting, even
        // while the activity is stopped.
        lifecycleScope.launch { SoftKeyboardTracker.state.collect { collectKeyboardState(it) } }
        lastTheme = currentTheme()
        openMiniPlayerUponPlayerStarted()
        // After recreation, fragments are restored during super.onCreate, so the intent is
        // dispatched at once instead of waiting for a resumed page.
        if (savedInstanceState == null) dispatchOnFirstPage(intent) else IntentDispatcher.dispatch(this, supportFragmentManager, intent)
    }

    /**
     * A fresh start has no tab page yet: the first tab is selected only from the registry's default
     * state, and a link's page (channel, playlist) opens inside the resumed tab page, so the
     * intent is routed once that page is resumed.
     */
    private fun dispatchOnFirstPage(first: Intent?) {
        // The callback removes itself at the first resumed MainContainerFragment, so the first
        // intent is dispatched once; passing false means child fragments are not watched.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f !is MainContainerFragment) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                IntentDispatcher.dispatch(this@MainActivity, supportFragmentManager, first)
            }
        }, false)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Only a receiver that never fired is still set here; unregisterReceiver throws for a
        // receiver that is not registered.
        broadcastReceiver?.let { unregisterReceiver(it) }
        broadcastReceiver = null
        BottomSheetBehavior.from(requireViewById<FrameLayout>(R.id.fragment_player_holder))
            .removeBottomSheetCallback(bottomSheetCallback)
        RequestErrorRegistry.unregisterCallback(requestErrorCallback)
    }

    override fun onFirstForeground(intent: Intent?, from: String) = super.onFirstForeground(intent, from)

    /** A new intent keeps the first-foreground flags of the old one, then is routed like the first. */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Must run before setIntent, while this.intent still refers to the old intent.
        transfer(this.intent, intent)
        IConfigDialogLaunch.transferIntent(this.intent, intent)
        setIntent(intent)
        IntentDispatcher.interceptIfHandled(intent)
        IntentDispatcher.dispatch(this, supportFragmentManager, intent)
    }

    override fun onPageFirstForeground(from: String) = IConfigDialogLaunch.launchPage()

    /** The process's first screen also offers the first-run guide (GuideComponent shows it once). */
    override fun onProcessFirstForeground(from: String) {
        IConfigDialogLaunch.launchProcess()
        IGuideComponent.showGuide(this)
    }

    /** A theme changed while away recreates the screen. */
    public override fun onResume() {
        super.onResume()
        // Posting defers recreate until after onResume returns. Example: "1" (MODE_NIGHT_NO) at
        // creation and "2" now differ, so the screen is rebuilt, and the new onCreate records "2".
        if (currentTheme() != lastTheme) window.decorView.post(RecreateRunnable(this))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus is regained many times, for example after a dialog closes, so these calls are not
        // limited to the first time.
        if (hasFocus) {
            onFirstForeground(intent, "MainActivity")
            IConfigDialogLaunch.onFirstForeground(intent, "MainActivity")
        }
    }

    override fun transfer(from: Intent?, to: Intent?) = super.transfer(from, to)

    /**
     * Uses the app-wide default night mode, not this activity's configuration.
     */
    private fun currentTheme(): String = AppCompatDelegate.getDefaultNightMode().toString()

    inner class BackPressHandler : BackPressListener {
        override fun onBackPressed(): Boolean {
            val bottomSheetLayout = requireViewById<FrameLayout>(R.id.fragment_player_holder)
            // A collapsed sheet leaves the press to the next handler or to the system.
            if (MiniPlayerOverlay.isSheetCollapsed(bottomSheetLayout)) {
                return false
            }
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_player_holder)
                ?: return false
            // The player fragment may consume the press itself; if it does not, the sheet is
            // collapsed. Either way the press counts as handled.
            if ((fragment as? BackPressListener)?.onBackPressed() != true) {
                MiniPlayerOverlay.collapseLayout(bottomSheetLayout)
            }
            return true
        }
    }

    companion object {
        /**
         * PlayerStartedReceiver compares against this same text written out in full, so the two
         * must stay identical.
         */
        const val ACTION_PLAYER_STARTED = "free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_PLAYER_STARTED"

        init {
            // Loads the native implementations of the external members above
            EntryPoint.stub(20)
        }
    }

}
