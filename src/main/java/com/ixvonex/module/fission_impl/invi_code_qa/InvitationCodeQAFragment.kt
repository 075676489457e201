/*
 * Drives the invite-code help page. Its data-bound layout has three click listeners: share the
 * typed text to Facebook, copy the code and open Messenger, or go back. The isShowOtherWayContent
 * flag is observed to show the extra step, scroll to it and flip the arrow icon. A successful
 * share, reported by the share callback or by an activity result for request code 100, calls
 * refreshInviteCode. That call unmasks the code and sets the prefs flag the Messenger button
 * checks.
 */
package com.ixvonex.module.fission_impl.invi_code_qa

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.ViewCompat
import apps.getAppInfo
import app.databinding.InviteCodeQaBaseBinding
import com.ixvonex.module.share_interface.IShareManager
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import fans.QaPageFunction
import logging.Logger
import app.mvvm.page.BasePageFragment
import app.settings.fanclub.FanClubHintPrefs
import res.BindingVariables
import resources.LayoutIds
import resources.StringIds
import app.share.model.ShareBean
import app.share.model.ShareCallback
import app.share.model.ShareChannel
import app.share.model.ShareType
import app.share.TextShareDetail
import app.text.getStringOrDefault
import app.ext.toast
import app.ellato.InviteCodeQaLanvoTix
import app.ui3.setVisible

class InvitationCodeQAFragment : BasePageFragment<InvitationCodeQAModel>() {

    private var binding: InviteCodeQaBaseBinding by AutoClearedValue(InviteCodeQaBaseBinding::class, this, true) {
        unbind()
    }

    override fun onPageCreate() {
        super.onPageCreate()
        this.binding = dataBinding as InviteCodeQaBaseBinding
        InviteCodeQaLanvoTix.trackShow()
        // Runs once for the initial false value and again after every toggle.
        vm.isShowOtherWayContent.observe(viewLifecycleOwner) { isShow ->
            binding.stepOne.layoutRoot.apply {
                if (isShow == true) {
                    // Scroll to the bottom once the expanded content has been laid out
                    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                        binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
                    } else {
                        // The view is not laid out yet, so the scroll waits for the next layout
                        // pass; the listener removes itself first so later layouts do not scroll
                        // again.
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
                            }
                        })
                    }
                }
                setVisible(isShow == true)
            }
            // Keeps the arrow at 0 degrees when hidden and 180 when shown, and the early returns
            // skip a flip when it already matches. Shown from 0 gives (0 + 180) % 360 = 180, and
            // hidden from 180 gives 360 % 360 = 0. The returns leave only this lambda, after
            // visibility has been set.
            binding.stepOne.ivIcon.apply {
                if (isShow == false && rotation == 0f) {
                    return@observe
                }
                if (isShow == true && rotation == 180f) {
                    return@observe
                }
                rotation = (rotation + 180f) % 360
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code passed to IShareManager.shareTo in the Facebook listener.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                vm.refreshInviteCode()
            }
        }
    }

    override fun createMainViewModel(): InvitationCodeQAModel {
        return getCurrentPageViewModel(InvitationCodeQAModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            LayoutIds.fragmentInviCodeQa,
            BindingVariables.model
        ).apply {
            // Each binding param wires one listener to a layout variable: First for the Facebook
            // share, Second for Messenger, and the plain one for back.
            addBindingParam(BindingVariables.clickListenerFirst, facebookShareClickListener)
            addBindingParam(BindingVariables.clickListenerSecond, messengerShareClickListener)
            addBindingParam(BindingVariables.clickListener, backClickListener)
        }
    }

    private val facebookShareClickListener = View.OnClickListener {
        if (!checkPackageInstalled("com.facebook.katana")) {
            toast(StringIds.appNotInstalled)
            return@OnClickListener
        }
        val shareContent = binding.stepTwo.editText.text.toString()
        // Empty text skips the share silently, with no toast.
        if (shareContent.isEmpty()) return@OnClickListener
        IShareManager.shareTo(
            this,
            ShareBean(ShareType.TEXT, TextShareDetail(shareContent, ShareChannel.FACEBOOK_TIMELINE)),
            100,
            shareCallback
        )
    }

    private val messengerShareClickListener = View.OnClickListener {
        if (!checkPackageInstalled("com.facebook.orca")) {
            toast(StringIds.appNotInstalled)
            return@OnClickListener
        }
        // refreshInviteCode sets hasShareFB to true after a share succeeds, so Messenger stays
        // blocked until then.
        if (!FanClubHintPrefs.hasShareFB) {
            toast(getStringOrDefault(StringIds.shareFirst))
            return@OnClickListener
        }
        val clipboardManager =
            binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboardManager == null) {
            binding.root.toast(StringIds.copyFailed)
            return@OnClickListener
        }
        // Copy the invite code so it can be pasted into Messenger
        try {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", vm.inviteCode))
            binding.root.toast(StringIds.copySuccess)
        } catch (e: Exception) {
            Logger.error(e)
            binding.root.toast(StringIds.copyFailed)
        }
        // Messenger is opened whether or not the copy succeeded. A failed launch is tracked with
        // the installed version, or an empty string when it cannot be read, and trackMessengerSend
        // is recorded either way.
        with(Intent()) {
            setPackage("com.facebook.orca")
            data = Uri.parse(QaPageFunction().messengerMeUrl)
            try {
                startActivity(this)
            } catch (e: Exception) {
                val info = context.getAppInfo("com.facebook.orca")?.version?.toString() ?: ""
                InviteCodeQaLanvoTix.trackOpenMessenger(info)
            }
        }
        InviteCodeQaLanvoTix.trackMessengerSend()
    }

    /**
     * getPackageInfo throws when the package is absent, and the catch turns any exception into
     * null, which reads as not installed.
     */
    private fun checkPackageInstalled(pkgName: String): Boolean {
        if (pkgName.isEmpty()) return false
        val packageInfo = try {
            requireContext().packageManager.getPackageInfo(pkgName, 0)
        } catch (e: Exception) {
            null
        }
        return packageInfo != null
    }

    private val backClickListener = View.OnClickListener {
        requireActivity().onBackPressed()
    }

    /**
     * Success refreshes the invite code, and both outcomes record the current edit text with a
     * success flag.
     */
    private val shareCallback = object : ShareCallback {
        override fun onShareSuccess() {
            vm.refreshInviteCode()
            InviteCodeQaLanvoTix.trackShare(binding.stepTwo.editText.text.toString(), true)
        }

        override fun onShareFail(errorMsg: String?) {
            InviteCodeQaLanvoTix.trackShare(binding.stepTwo.editText.text.toString(), false)
        }
    }
}
