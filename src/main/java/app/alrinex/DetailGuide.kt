/*
 * Runs a three-step guide over the video detail controls that appears at most until it is
 * finished, recording completion in a key-value store. attach checks its gates, then registers an
 * inflate listener, a visibility observer and a RecyclerView child-attach listener. When the
 * control panel attaches, AttachListener measures the background and popup buttons and inflates
 * the stub. The inflate listener binds this object as view model, aligns each tip to its button
 * and starts step 1. guideVisible drives stub visibility; rotation and sheet collapse hide it with
 * a flag so it can return, and advanceStep walks steps until markShown.
 */
package app.alrinex

import android.content.res.Configuration
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.ixvonex.kv_interface.IKVProvider
import free.tube.premium.dzapk.R
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.guide2.GuideTracker
import app.dalnovel.DalnoVelController
import app.ui.binding.SectionHeaderBinding
import app.prefs2.KeyValueStore
import playback.StreamInfo
import kotlin.math.abs

/**
 * 播放详情页引导
 */
class DetailGuide() {
    val styleAttr: Int = R.attr.fo
    /**
     * Once this key is true, attach returns early and the guide never appears again.
     */
    private val hasShowKey = "key_has_show"
    private val prefs: KeyValueStore = IKVProvider.getKV2("detail_guide")

    private var inflatedView: View? = null

    /**
     * Screen [x, y] of the background and popup buttons, filled by measureControls before
     * inflation and read by alignTargetView.
     */
    private val bgLocation = IntArray(2)
    private val popupLocation = IntArray(2)
    private var bgWidth = 0
    /**
     * Set when rotation or sheet collapse hid a visible guide, so the matching reverse event can
     * show it again.
     */
    private var hiddenByRotation = false
    private var hiddenBySheet = false

    /**
     * Set each time guideVisible turns true; advanceStep reports the elapsed whole seconds.
     */
    private var shownAtTime: Long = 0
    private var isPlaylist = false
    private var isPortrait = false

    private var lastOrientation = Configuration.ORIENTATION_PORTRAIT

    val guideVisible = MutableLiveData<Boolean>(false)

    // 1:背景播放引导
    // 2:弹出播放引导
    // 3:自动播放引导
    val showStep = MutableLiveData<Int>(0)

    /**
     * Persisting the flag makes every later attach return early.
     */
    fun markShown() {
        guideVisible.setValue(false)
        prefs.putBoolean(hasShowKey, true)
    }

    /**
     * Both button ids must exist in the panel, or the non-null assertions throw.
     */
    private fun measureControls(view: View) {
        val ivControlsBackground = view.findViewById<View>(R.id.detail_controls_background)!!
        ivControlsBackground.getLocationOnScreen(bgLocation)
        val ivControlsPopup = view.findViewById<View>(R.id.detail_controls_popup)!!
        ivControlsPopup.getLocationOnScreen(popupLocation)
        bgWidth = ivControlsBackground.width
    }

    /**
     * Example: step 1 becomes 2 and reports "popup_play", 2 becomes 3 and reports "auto_play"; at
     * 3 it closes, and 12,500 ms shown reports 12 by integer division.
     */
    fun advanceStep(view: View) {
        val currentStep = showStep.value ?: 1
        if (currentStep >= 3) {
            markShown()
            val duration = (System.currentTimeMillis() - shownAtTime) / 1000
            GuideTracker.reportVideoDetailClose(duration)
        } else {
            val n = currentStep + 1
            showStep.setValue(n)
            val via = if (showStep.value == 2) "popup_play" else "auto_play"
            GuideTracker.reportVideoDetailShow(via)
        }
    }

    fun updateFromInfo(currentInfo: StreamInfo) {
        // AttachListener skips playlist pages, so no guide is inflated for them.
        isPlaylist = currentInfo.originalUrl.contains("&list=")
    }

    /** A sheet that leaves the expanded state (settling while the page opens, the mini player) hides a guide on screen; expanding again shows it. */
    fun setExpanded(expanded: Boolean) {
        if (expanded && hiddenBySheet) {
            guideVisible.value = true
            hiddenBySheet = false
        } else if (!expanded && guideVisible.value == true) {
            guideVisible.value = false
            hiddenBySheet = true
        }
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        // Ignoring unchanged orientation keeps unrelated configuration changes from toggling the
        // guide.
        if (lastOrientation == newConfig.orientation) return
        lastOrientation = newConfig.orientation
        val isConfig = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE
        updateOrientation(isConfig)
    }

    /**
     * Example: a visible guide rotated to landscape is hidden with hiddenByRotation set; back in
     * portrait it is shown again and the flag cleared.
     */
    private fun updateOrientation(isShowGuide: Boolean) {
        if (isShowGuide && hiddenByRotation) {
            // 从横屏切回竖屏时，重新显示因旋转而隐藏的引导
            guideVisible.setValue(true)
            hiddenByRotation = false
        } else if (guideVisible.value == true) {
            guideVisible.setValue(false)
            hiddenByRotation = true
        }
        isPortrait = isShowGuide
    }

    fun attach(
        viewStub: ViewStub,
        lifecycleOwner: LifecycleOwner,
        recyclerView: RecyclerView,
        isExpanded: Boolean
    ) {
        // A failed gate returns before any listener or observer is registered.
        if (!DalnoVelController.isDalnoVelOpen) return
        if (prefs.getBoolean(hasShowKey)) return
        if (!isExpanded) return
        // The page starts in its current orientation: a guide shows only in portrait.
        lastOrientation = recyclerView.resources.configuration.orientation
        isPortrait = lastOrientation != Configuration.ORIENTATION_LANDSCAPE

        viewStub.setOnInflateListener { stub, inflated ->
            val binding = SectionHeaderBinding.bind(inflated)
            binding.lifecycleOwner = lifecycleOwner
            binding.setViewModel(this)
            binding.executePendingBindings()
            bindInflatedView(inflated)
        }

        // The stub is driven only through this LiveData, so callers change guideVisible rather
        // than the view.
        guideVisible.observe(lifecycleOwner, Observer {
            viewStub.visibility = if (it) View.VISIBLE else View.GONE
            if(it) shownAtTime = System.currentTimeMillis()
        })

        recyclerView.addOnChildAttachStateChangeListener(AttachListener(viewStub))
    }

    private fun bindInflatedView(inflated: View) {
        inflatedView = inflated
        alignTargetView(bgLocation, R.id.include_guide_background, R.id.tv_background_btn)
        alignTargetView(popupLocation, R.id.include_guide_popup, R.id.tv_popup_btn)
        // Inflation in landscape keeps the guide hidden but still starts step 1 and reports the
        // show.
        if (isPortrait) guideVisible.setValue(true)
        showStep.setValue(1)
        GuideTracker.reportVideoDetailShow("background_play")
    }

    /**
     * Waits for pre-draw so the target has a screen position; the layout is padded by the gap
     * between the measured button and the target. Example: button x 900, target x 100 gives left
     * padding 800; button 40, target 100 gives x = -60 and cl_tips marginStart 60.
     */
    private fun alignTargetView(targetLocation: IntArray, layoutId: Int, targetId: Int) {
        val layoutView = inflatedView?.findViewById<View>(layoutId) ?: return
        val targetView = inflatedView?.findViewById<View>(targetId) ?: return
        targetView.doOnPreDraw {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            if (bgWidth > 0) it.updateLayoutParams { width = bgWidth }
            val x = targetLocation[0] - location[0]
            if (x < 0) {
                val ll = layoutView.findViewById<View>(R.id.cl_tips)!!
                val params = ll.layoutParams as LinearLayout.LayoutParams
                params.marginStart = abs(x)
                ll.layoutParams = params
            }
            layoutView.setPadding(x, targetLocation[1] - location[1], 0, 0)
        }
    }

    // 控制栏出现后记录按钮位置并加载引导布局
    private inner class AttachListener(val viewStub: ViewStub) : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {}

        /**
         * Only the control panel child matters, and only while its background button is visible.
         */
        override fun onChildViewAttachedToWindow(view: View) {
            if (view.id == R.id.detail_control_panel) {
                if (isPlaylist) return
                val ivControlsBackground =
                    view.findViewById<View>(R.id.detail_controls_background)!!
                if (ivControlsBackground.visibility != View.VISIBLE) return
                view.doOnPreDraw {
                    // inflatedView is set by the inflate listener, so later attaches skip; a
                    // ViewStub inflates only once.
                    if (inflatedView == null) {
                        measureControls(it)
                        viewStub.inflate()
                    }
                }
            }
        }
    }
}
