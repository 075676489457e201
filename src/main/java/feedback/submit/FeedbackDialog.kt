/*
 * Shows the feedback submission form as a dialog fragment bound to a FeedbackSubmitViewModel, and
 * handles the image-picking part of that flow. The view model receives picSelectFunc as a
 * callback. On API 23 to 29 that callback checks storage permission first, requesting it under
 * code 200 when it is missing, and otherwise launches a gallery pick under code 100. A granted
 * permission result opens the gallery. A picked image Uri returns through onActivityResult and
 * goes to the view model's uploadPic. onStart sizes the window, and onViewCreated paints rounded
 * backgrounds on the bound views.
 */
package feedback.submit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ext.toast
import app.ui.overlay.MvvmDialogFragment
import app.util.DensityUtils
import app.util.resolveColorAttr
import ad.scene.ActivityContract
import ad.scene.FeedbackVariables
import databinding.DataBindingConfig
import feedback.binding.FeedbackSubmitBinding
import feedback.res.FeedbackColors
import feedback.res.FeedbackStrings
import feedback.res.ViewTypes
import ui.dialog.DialogType
import com.ixvonex.module.feedback_impl.init.FeedbackApp
import com.ixvonex.module.feedback_impl.page.dialog.FeedbackSubmitViewModel

class FeedbackDialog : MvvmDialogFragment<FeedbackSubmitViewModel>(), ActivityContract {
    override val dialogType: DialogType
        get() = type

    private val type: DialogType = DialogType.Manual
    val pageName = "feedback"

    override val classDialogName: String
        get() = pageName

    override fun createMainViewModel(): FeedbackSubmitViewModel {
        return getCurrentPageViewModel(FeedbackSubmitViewModel::class.java, null)
            .apply {
                // Hands the view model a bound reference to this dialog's picSelectFunc, so a pick
                // started from the view model runs the permission and gallery handling here.
                picSelectFunc = this@FeedbackDialog::picSelectFunc
            }
    }

    /**
     * Creates a fresh GradientDrawable for each view, because one drawable instance holds a single
     * set of bounds and cannot size itself for several views.
     */
    private fun applyRoundedBackground(color: Int, radius: Float, vararg views: View) {
        for (view in views) {
            view.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(color)
                cornerRadius = radius
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun picSelectFunc() {
        activity?.let {
            // Storage permission is checked only from API 23 (M) through 29. Below 23 and from 30
            // (R) on, the gallery opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            ) {
                val hasPermissionResult = androidx.core.content.ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // Only WRITE_EXTERNAL_STORAGE is tested, but READ and WRITE are requested together
                // under code 200, and the answer arrives in onRequestPermissionsResult.
                if (hasPermissionResult != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        200
                    )
                } else {
                    openGallery()
                }
            } else {
                openGallery()
            }
        }
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Checks for an activity that can pick external images first, since startActivityForResult
        // throws ActivityNotFoundException when none exists. With no handler, a toast is shown
        // instead.
        val info = FeedbackApp.app.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (info.isNotEmpty()) {
            // Request code 100 is the one onActivityResult matches.
            startActivityForResult(intent, 100)
        } else {
            toast(FeedbackStrings.noGalleryApp)
        }
    }

    /**
     * Binds the feedbackSubmit layout with this dialog's view model under the mainVm variable.
     */
    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(ViewTypes.feedbackSubmit, FeedbackVariables.mainVm)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks, other request codes, a null intent and a null data Uri are all ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { vm.uploadPic(it) }
        }
    }

    /**
     * Re-checks WRITE permission instead of reading grantResults, so the gallery opens only if the
     * permission is held now. A denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            200 -> {
                val hasPermissionResult =
                    androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (hasPermissionResult == PackageManager.PERMISSION_GRANTED) openGallery()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so its attributes are set here to full width,
        // content height and centred.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
        // Touches outside no longer dismiss the dialog. The back key is not affected by this call.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws NullPointerException if the view carries no data binding.
        DataBindingUtil.getBinding<FeedbackSubmitBinding>(view)!!.apply {
            // The container gets 4dp corners, and the two text fields and three picture slots get
            // 2dp corners, each converted to pixels for the current density.
            applyRoundedBackground(
                resolveColorAttr(view, FeedbackColors.dialogBackground),
                DensityUtils.dpToPx(requireContext(), 4f).toFloat(),
                containerLayout
            )
            applyRoundedBackground(
                resolveColorAttr(view, FeedbackColors.inputBackground),
                DensityUtils.dpToPx(requireContext(), 2f).toFloat(),
                titleEditText, contentEditText, firstPicItem.ivPic, secondPicItem.ivPic, thirdPicItem.ivPic
            )
        }
    }
}
