package com.welsabex.ixvonex.main

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import back.press.BackPressListener
import databinding.DataBindingConfig
import app.bottomsheet.BottomSheetUtils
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
import com.ixvonex.module.fission_interface.adblock.IAdblockManager
import com.ixvonex.module.review_interface.IReviewManager
import com.welvera.module.video_detail_interface.IVideoDetailBottomSheet
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import kotlinx.coroutines.launch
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
    FloatingBallHost {

    private val bottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // no-op
            }

            /**
             * Every state reaches bottomSheetFlow first. tryEmit never suspends and returns false
             * if the flow cannot accept the value.
             */
            override fun onStateChanged(bottomSheet: View, state: Int) {
                IVideoDetailBottomSheet.bottomSheetFlow.tryEmit(state)
                supportFragmentManager.findFragmentByTag(vm.title.value)?.let {
                    val ts = supportFragmentManager.beginTransaction()
                    if (state == BottomSheetBehavior.STATE_EXPANDED) {
                        ts.setMaxLifecycle(it, Lifecycle.State.STARTED)
                    } else {
                        ts.setMaxLifecycle(it, Lifecycle.State.RESUMED)
                    }
                }

                // The review prompt is checked only once the sheet is collapsed or hidden, and
                // only when the adblock count is at least 2.
                if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HIDDEN) {
                    vm.viewModelScope.launch {
                        if (IReviewManager.needShow() && IAdblockManager.getAdblockCount() > 1) {
                            IReviewManager.open(this@MainActivity, "video_detail")
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-null only while waiting for the player-started broadcast. PlayerStartedReceiver
     * unregisters it and clears it after the first match.
     */
    @JvmField
    var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Only "unauthorized_error" reacts. It shows a dialog named by the payload's serviceName
     * field.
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
     * Each handler returns true once it has consumed the back press.
     */
    private val backPressableArray: Array<BackPressHandler> =
        arrayOf(
            BackPressHandler(), // deal with player fragment
        )

    /**
     * This is lateinit, so reading it before assignment throws.
     */
    lateinit var lastTheme: String

    external fun openMiniPlayerIfMissing(playerType: MainPlayer.PlayerType?)

    private external fun openMiniPlayerUponPlayerStarted()

    external override fun createDataBindingConfig(): DataBindingConfig

    /**
     * The view model is activity scoped. It gets this activity's fragment manager on every call.
     */
    override fun createMainViewModel(): MainViewModel {
        return getActivityViewModel(MainViewModel::class.java).apply {
            setFragmentManager(this@MainActivity.supportFragmentManager)
        }
    }

    override val firstForegroundKey: String
        external get

    override var processFirst: Boolean
        external get
        external set

    external override fun onBackPressed()

    public external override fun onCreate(savedInstanceState: Bundle?)

    public external override fun onDestroy()

    external override fun onFirstForeground(intent: Intent?, from: String)

    public external override fun onNewIntent(intent: Intent?)

    external override fun onPageFirstForeground(from: String)

    external override fun onProcessFirstForeground(from: String)

    public external override fun onResume()

    external override fun onWindowFocusChanged(hasFocus: Boolean)

    external override fun transfer(from: Intent?, to: Intent?)

    inner class BackPressHandler : BackPressListener {
        override fun onBackPressed(): Boolean {
            // With the sheet collapsed, the press is left to the activity.
            val bottomSheetLayout = findViewById<FrameLayout>(R.id.fragment_player_holder)
            if (BottomSheetUtils.isSheetCollapsed(bottomSheetLayout)) {
                return false
            }
            // Not handled when no fragment sits in the player holder.
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_player_holder)
                ?: return false
            // The player fragment gets the press first. If it does not consume the press, or is
            // not a BackPressListener, the sheet collapses instead. Either way the press counts as
            // handled.
            if ((fragment as? BackPressListener)?.onBackPressed() != true) {
                BottomSheetUtils.collapseSheet(bottomSheetLayout)
            }
            return true
        }
    }

    companion object {
        init {
            // Loads the native implementations of the external members above
            EntryPoint.stub(20)
        }
    }

}
