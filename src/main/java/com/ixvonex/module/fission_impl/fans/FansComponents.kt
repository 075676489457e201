/*
 * Implements IFansComponents on top of the fans feature. It supplies Fragment classes for the
 * banner, friend and share-entrance slots, an invite code read from FanPrivilegePrefs and a closed
 * flag from FansFeatureGate. It also has entry points that show the remind dialog or the unlock
 * prompt, and one that builds a clickable toast view. A toast click opens WelmeTecActivity and
 * tracks the click, each with its own transmit.
 */
package com.ixvonex.module.fission_impl.fans

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics3.toBundle
import app.ellato.WelmeTecLanvoTix
import app.ext.getActivity
import app.vellenor.VelleNorFragment
import app.fans.FansShareEntranceFragment
import app.settings.fanclub.FanPrivilegePrefs
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecActivity
import com.ixvonex.module.fission_impl.fans.toast.FansToastView
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import fans.remind.FansRemindChecker
import fans.remind.FansRemindFragment
import fans.unlock.UnlockPromptDialog
import fans2.FansFeatureGate
import kotlinx.coroutines.channels.BroadcastChannel
import myself.banner.MyselfBannerFragment

class FansComponents : IFansComponents {

    override val inviteCode: String
        get() = FanPrivilegePrefs.instance.inviteCode

    override val myselfBannerClass: Class<out Fragment> = MyselfBannerFragment::class.java
    override val velleNorClass: Class<out Fragment> = VelleNorFragment::class.java
    override val shareEntranceClass: Class<out Fragment> = FansShareEntranceFragment::class.java
    /**
     * Read on each access, so it follows the gate's state at call time rather than a value fixed
     * at construction.
     */
    override val isClose: Boolean
        get() = !FansFeatureGate.isFansEnabled()
    override val unlockPromptName: String = "fans_unlock_prompt"
    override fun tryPullFansRemind() {
        // The remind dialog is built and shown only when the checker allows it; otherwise the call
        // does nothing.
        val shouldShow = FansRemindChecker.shouldShowRemind()
        if (shouldShow) {
            val dialog = FansRemindFragment()
            dialog.dispatchShow(emptyList())
        }
    }

    /**
     * Hands out FansFeatureGate.switchChannel, so feature switch events reach callers through that
     * channel.
     */
    override fun getFlow(): BroadcastChannel<Unit> = FansFeatureGate.switchChannel

    override fun getFansToastView(
        toastText: String,
        context: Context,
        buriedTransmit: ILanvoTixTransmit,
        toastRefer: String
    ): View {
        return FansToastView(toastText, context).apply {
            // The click does two separate things. It starts WelmeTecActivity with a cloneWithMain
            // transmit tagged "toast", then tracks the click with a cloneAll transmit tagged with
            // toastRefer. The opened page and the click event can therefore carry different from
            // values.
            setOnClickListener {
                context.startActivity(Intent(context, WelmeTecActivity::class.java).apply {
                    putExtras(buriedTransmit.cloneWithMain().apply {
                        from = "toast"
                    }.toBundle())
                    // Starting from a non-activity context needs a new task
                    if (context.getActivity() == null) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                })
                WelmeTecLanvoTix.trackToastClick(buriedTransmit.cloneAll().apply {
                    from = toastRefer
                })
            }
        }
    }

    /**
     * Only records the show event; this method does not create or display the view, which comes
     * from getFansToastView.
     */
    override fun showFansToast(buriedTransmit: ILanvoTixTransmit) {
        WelmeTecLanvoTix.trackToastShow(buriedTransmit)
    }

    override fun showUnlockPrompt(buriTransmit: ILanvoTixTransmit) {
        val unlockPromptDialog = UnlockPromptDialog().apply {
            // The transmit travels to the dialog as its arguments bundle, set before the dialog is
            // shown.
            arguments = buriTransmit.toBundle()
        }
        unlockPromptDialog.dispatchShow()
    }
}
