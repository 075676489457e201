/*
 * Shows the app-exit dialog, a full-width, bottom-anchored, non-cancelable sheet that hosts a
 * native ad. The layout comes from the exit config's show style. onViewCreated binds the ad into a
 * NativeAdLayout whose height is derived from the screen width. One dismiss lambda is given to the
 * ad as its ready callback and, for HwNativeAd, as its dislike listener, so the ad can close the
 * dialog. setNativeAd must be called before the view is created, because onViewCreated reads the
 * field at that point.
 */
package app.ads.exit

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import ads.api.NativeAdInfo
import ads.config.AdAppExitConfig
import app.ads.foreground.AdColors
import app.ads.foreground.AdFloatingBallKeys
import app.ads.foreground.AdFloatingBallLayouts
import app.ads.foreground.BindingIds
import app.ads.foreground.ThemeRes
import app.dornetor.CenteredImageSpan
import app.text.intDpToPx
import app.ui.overlay.MvvmDialogFragment
import app.util.DensityUtils
import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout
import com.ixvonex.ad.adbusiness.exit.ExitViewModel
import databinding.DataBindingConfig
import huawei.ads.adapter.HwNativeAd
import ui.dialog.DialogType

class ExitDialog : MvvmDialogFragment<ExitViewModel>() {
    val dialogTag: String
        get() = "ExitDialog"

    override val dialogType: DialogType
        get() = DialogType.Manual

    override fun createMainViewModel(): ExitViewModel {
        return getCurrentPageViewModel(ExitViewModel::class.java)
    }

    private var nativeAd: NativeAdInfo? = null

    private var onDismissCallback: (() -> Unit)? = null

    private var dismissListener: ((ads.api.NativeAdInfo) -> Unit)? = null

    private val adHelper by lazy { AdAppExitConfig() }

    override fun getTheme(): Int {
        return ThemeRes.AppExitDialog
    }

    fun setNativeAd(nativeAd: NativeAdInfo): ExitDialog {
        this.nativeAd = nativeAd
        return this
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // Show styles 2 and 3 have their own layouts, and any other value falls back to L1.
        val dataLayoutRes = when (adHelper.getShowStyle()) {
            2 -> AdFloatingBallLayouts.L2
            3 -> AdFloatingBallLayouts.L3
            else -> AdFloatingBallLayouts.L1
        }
        return DataBindingConfig(dataLayoutRes, BindingIds.vm)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
        nativeAd?.onDestroyView()
        dismissListener = null
        // Clearing the ready callback drops the ad's reference to this dialog's dismiss lambda.
        nativeAd?.setOnReady(null)
    }

    override fun onStart() {
        super.onStart()
        (dialog?.window ?: return).run {
            val attributes = attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            this.attributes = attributes
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setOnKeyListener(
            object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Back is consumed and turned into an app exit, because the dialog cannot be
                    // cancelled; other keys pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        vm.exitApp(null)
                        return true
                    }
                    return false
                }
            }

        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<NativeAdLayout>(AdFloatingBallKeys.JD_TOP)?.let { adlayout ->
            adlayout.loadAd(nativeAd, originId = "ad_app_exit")
            val screenWidth = DensityUtils.getRealWidth(adlayout.context)
            // A 16:9 ad area across the screen width minus 24dp. For example, a 1080px screen at
            // density 3 gives (1080 - 72) / 16 * 9 = 567px.
            val adMainHeight = screenWidth.minus(24.intDpToPx()) / 16F * 9F
            // Style 3 adds 205dp of extra room and other styles add 143dp; this is added to the ad
            // height to give the container height.
            val adContainerHeight = (if (adHelper.getShowStyle() == 3) 205.intDpToPx() else 143.intDpToPx()) + adMainHeight.toInt()
            adlayout.layoutParams.apply {
                height = adContainerHeight
            }
            view.findViewById<TextView>(AdFloatingBallKeys.JD_BALL_AD)?.let {
                // The two leading spaces give the image span a character to replace; the span
                // covers only index 0, so one space stays as a gap.
                val time = "  " + it.text.toString()
                val spanableInfo = SpannableString(time)
                spanableInfo.setSpan(CenteredImageSpan(it.context, AdColors.EXIT_ROUND), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                it.text = spanableInfo
            }
        }

        dismissListener = {
            dismiss()
        }
        nativeAd?.setOnReady(dismissListener)
        if (nativeAd is HwNativeAd) {
            (nativeAd as HwNativeAd).setDislikeListener(dismissListener)
        }
    }
}
