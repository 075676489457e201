/*
 * Runs a minimalist screen whose view model's navigation events drive a browser fragment and a
 * shared BrowserViewModel. Values from that model's titleData are played in a
 * YTPlayerContainerView inside a floating overlay, or trigger an overlay permission prompt. The
 * first time the window gains focus, the activity starts collecting the runtime modeState. When
 * that state becomes Normal, it finishes the activity stack and starts the main activity. Focus
 * gains also feed the first-foreground checks, which forward to IConfigDialogLaunch.
 */
package com.ixvonex.module.risk_impl.minimalist

import android.app.Dialog
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import browser.BrowserFragment
import browser.BrowserViewModel
import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.module.app_interface.IMainActivityClassProvider
import com.ixvonex.module.config_dialog_interface.IConfigDialogLaunch
import com.ixvonex.module.risk_impl.RiskApp
import risk.binding.ActivityMinimalsitBinding
import com.ixvonex.module.risk_impl.ytplayer.YTPlayerContainerView
import com.ixvonex.module.risk_interface.IRuntimeEnv
import com.ixvonex.util.IFirstForeground
import databinding.DataBindingConfig
import foreground.PageForegroundCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.minimalist.MinimalistReporter
import event.EventObserver as ConsumerObserver
import overlay.FloatingOverlay
import app.runtime.BindingIds
import runtime.DialogText
import app.runtime.LayoutIds
import ad.scene.ActivityContract
import app.style.Style
import style.StyleAware

class MinimalistActivity : MVVMActivity<MinimalistViewModel>(), ActivityContract, StyleAware,
    IFirstForeground, PageForegroundCallbacks {
    /**
     * Created at most once by prepareYTPlayer, which also takes floatModeHelper from it.
     */
    private var ytPlayer: YTPlayerContainerView? = null
    private var floatModeHelper: FloatingOverlay? = null
    /**
     * Held so that a repeated permission prompt cancels the earlier one and onDestroy can dismiss
     * it.
     */
    private var lastDialog: Dialog? = null
    override var processFirst: Boolean = true

    private val miniBrowserViewModel by viewModels<BrowserViewModel>()

    private val binding
        get() = (dataBinding as ActivityMinimalsitBinding)

    private fun browserUrl(url: String) {
        miniBrowserViewModel.loadUrl(url)
        // The URL always reaches the shared view model, but the fragment is added only once, so
        // repeated opens push a single back-stack entry.
        if (supportFragmentManager.findFragmentByTag("miniBrowser") != null) {
            return
        }
        supportFragmentManager.beginTransaction().run {
            replace(binding.fragmentHolder.id, BrowserFragment.newInstance(url), "miniBrowser")
            // This back-stack entry is what the listener in onPageCreate counts to hide the search
            // UI.
            addToBackStack(null)
            commit()
        }
    }

    private fun requestPermissionsOrPlayIt(videoUrl: String) {
        // Without overlay permission nothing is played; the user is sent to the settings screen,
        // and nothing here retries playback after the grant.
        if (FloatingOverlay.canDrawOverlays(this)) {
            floatModeHelper?.show()
            prepareYTPlayer().play(videoUrl)
        } else {
            lastDialog?.cancel()
            lastDialog = AlertDialog.Builder(this)
                .setTitle(DialogText.permissionTitle)
                .setMessage(DialogText.permissionMessage)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    FloatingOverlay.requestOverlayPermission(this)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    private var hasListenModeState = false

    /**
     * Returns false only on the first call and flips the flag, so repeated focus gains subscribe
     * to the mode flow once.
     */
    private fun getHasListenModeState(): Boolean {
        if (hasListenModeState.not()) {
            hasListenModeState = true
            return false
        }
        return true
    }

    private fun listenModeState() {
        if (getHasListenModeState()) return
        val modeState = IRuntimeEnv.instance().modeState
        // A StateFlow replays its current value, so if the mode is already Normal when collection
        // starts, the switch runs at once; collection ends with lifecycleScope.
        modeState
            .filter { it is Style.Normal }
            .onEach { switchToNormalMode() }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
    }

    private fun switchToNormalMode() {
        // Every tracked activity, this one included, is finished before the main activity is
        // launched as a new task.
        ActivityStackManager.finishAllActivities()
        val intent =
            Intent(RiskApp.getApp(), IMainActivityClassProvider.mainActivityClass2)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // RuntimeEnv applies this only if currentMode still holds Minimalist.
        IRuntimeEnv.instance().refreshCurrentMode(Style.Normal)
        MinimalistReporter.switchNormal()
    }

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(LayoutIds.activityMinimalist, BindingIds.viewModel)

    override fun createMainViewModel(): MinimalistViewModel =
        getActivityViewModel(MinimalistViewModel::class.java)

    override val firstForegroundKey: String
        get() = "minimalist"

    override fun onDestroy() {
        lastDialog?.cancel()
        floatModeHelper?.hide()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        // A launcher MAIN intent is ignored, so reopening from the home screen keeps the current
        // intent and skips the transfers below.
        if (intent != null && intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) return
        super.onNewIntent(intent)
        // Both transfers run while this.intent still holds the previous intent, and only then is
        // it replaced.
        transfer(this.intent, intent)
        IConfigDialogLaunch.transferIntent(this.intent, intent)
        this.intent = intent
    }

    override fun onPageCreate() {
        super.onPageCreate()
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // Search shows only when no browser page is on the back stack, and returning to an
                // empty stack also clears the query.
                vm.searchVisible.value = supportFragmentManager.backStackEntryCount == 0
                if (supportFragmentManager.backStackEntryCount == 0) {
                    vm.searchText.value = ""
                }
            }
        })

        vm.eventStream.observe(this, ConsumerObserver<MinimalistViewModel.NavEvent> {
            when (it) {
                is MinimalistViewModel.NavEvent.Home -> {
                    miniBrowserViewModel.postClose()
                }
                is MinimalistViewModel.NavEvent.OpenUrl -> {
                    browserUrl(it.url)
                }
                is MinimalistViewModel.NavEvent.Menu -> {
                    miniBrowserViewModel.postReload()
                }
            }
        })

        // Each emitted title is handled as a video URL: the player is ensured first, then the URL
        // is played or the permission prompt is shown.
        miniBrowserViewModel.titleData.observe(this, ConsumerObserver<String> {
            prepareYTPlayer()
            requestPermissionsOrPlayIt(it)
        })
        // This builds the player after the first pre-draw plus a post, so it exists even before
        // any title arrives.
        binding.root.doOnPreDraw { rootView ->
            rootView.post {
                prepareYTPlayer()
            }
        }
    }

    override fun onPageFirstForeground(from: String) {
        IConfigDialogLaunch.launchPage()
    }

    override fun onProcessFirstForeground(from: String) {
        IConfigDialogLaunch.launchProcess()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Focus gain serves as the foreground signal for both first-foreground checks and for
            // starting the mode listener.
            onFirstForeground(intent, MinimalistActivity::class.java.simpleName)
            IConfigDialogLaunch.onFirstForeground(intent, MinimalistActivity::class.java.simpleName)
        }
        if (hasFocus) {
            listenModeState()
        }
    }

    private fun prepareYTPlayer(): YTPlayerContainerView {
        // The container is built only once, bound to this activity's lifecycle, and its overlay
        // helper is kept for show and onDestroy's hide.
        return ytPlayer ?: run {
            YTPlayerContainerView(this).apply {
                setLifecycleOwner(this@MinimalistActivity)
                ytPlayer = this
                this@MinimalistActivity.floatModeHelper = getFloatModeHelper()
            }
        }
    }
}
