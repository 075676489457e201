/*
 * Shows a centered, rounded report dialog listing report types from ReportViewModel. newInstance
 * starts from the transmit's bundle and adds the content url, id, title and type name.
 * onViewCreated styles the root and binds a fresh adapter that is updated with every list the view
 * model emits. onStart sizes the window, blocks dismissal by outside taps and logs an open event.
 */
package app.report

import ad.scene.ActivityContract
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.toBundle
import app.recycler.BaseGroupAdapter
import app.ui.overlay.MvvmDialogFragment
import app.util.DensityUtils
import app.util.resolveColorAttr
import buried.report.LanvoTixReporter
import click.ItemModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.feedback_impl.page.report.ReportViewModel
import com.ixvonex.module.feedback_interface.IFeedbackManager
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import feedback.binding.ReportBinding
import feedback.BR
import feedback.res.FeedbackColors
import feedback.res.ViewTypes
import ui.dialog.DialogType

class ReportDialogFragment : MvvmDialogFragment<ReportViewModel>(), ActivityContract {
	
	/**
	 * This is a getter, so the base class reads displayMode, fixed to Manual, each time it asks.
	 */
	override val dialogType: DialogType get() {
		return displayMode
	}
	
	override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) { unbind() }
	private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>, this, true) { clear() }
	
	private val displayMode: DialogType = DialogType.Manual
	
	companion object {
		fun newInstance(url: String, id: String, title: String, contentType : IFeedbackManager.ContentType,  transmit: ILanvoTixTransmit): ReportDialogFragment {
			return ReportDialogFragment().apply {
				arguments = transmit.toBundle().apply {
					putString("key_content_url", url)
					putString("key_content_id", id)
					putString("key_content_title", title)
					// Stored as the enum constant name, so a reader has to match it back by name.
					putString("key_content_type", contentType.name)
				}
			}
		}
	}
	
	/**
	 * 参数绑定器
	 */
	private fun getBinding(): ReportBinding {
		return dataBinding as ReportBinding
	}
	
	/**
	 * Each view gets its own GradientDrawable, so the views never share one mutable drawable.
	 */
	private fun applyRoundedBackground(@ColorInt color: Int, radius: Float, vararg views: View) {
		views.forEach {
			val drawable = GradientDrawable().apply {
				shape = GradientDrawable.RECTANGLE
				setColor(color)
				cornerRadius = radius
			}
			it.background = drawable
		}
	}
	
	override fun createDataBindingConfig(): DataBindingConfig {
		return DataBindingConfig(ViewTypes.dialog_report, BR.viewModel)
	}
	
	override fun createMainViewModel(): ReportViewModel {
		return getCurrentPageViewModel(ReportViewModel::class.java, null)
	}
	
	/**
	 * Make dialog become normal dialog
	 */
	override fun onStart() {
		super.onStart()
		//init settings
		dialog?.window?.attributes?.apply {
			width = ViewGroup.LayoutParams.MATCH_PARENT
			height = ViewGroup.LayoutParams.WRAP_CONTENT
			gravity = Gravity.CENTER
		}?.also {
			// Fields changed on the returned attributes are only applied once they are assigned
			// back to the window.
			dialog?.window?.attributes = it
		}
		dialog?.setCanceledOnTouchOutside(false)
		// report ui view
		(arguments?.getSerializable("data_buried_point_params") as? ILanvoTixTransmit ?: ILanvoTixTransmitManager.createTransmit("content_report")).also {
			LanvoTixReporter.reportOpen(it)
		}
	}
	
	/**
	 * 观察页面变化
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val bgColor = resolveColorAttr(view, FeedbackColors.colorSurface)
		// The corner radius is 4dp converted to pixels for the current context.
		val radius = DensityUtils.dpToPx(requireContext(), 4f).toFloat()
		applyRoundedBackground(bgColor, radius, getBinding().rootLayout)
		groupAdapter = BaseGroupAdapter()
		getBinding().recyclerView.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = groupAdapter
		}
		// Each emitted list is passed to the adapter's update.
		vm.getReportTypes().observe(this@ReportDialogFragment) {
			groupAdapter.update(it)
		}
	}
	
}
