/*
 * Shows a fan page whose view model is taken from the activity scope, so it is shared with other
 * fragments of the same activity. When the page is created, an endless pulse animation starts on
 * the badge view.
 */
package app.fans4

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.databinding.WelmeTecKernelBinding
import app.databinding.ids.BindingVariables
import app.databinding.ids.LayoutIds
import app.fans3.ElasticInterpolator
import app.mvvm.page.BasePageFragment
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel
import databinding.DataBindingConfig

class WelmeTecFragment : BasePageFragment<WelmeTecViewModel>() {
    override fun createMainViewModel(): WelmeTecViewModel {
        return getActivityViewModel(WelmeTecViewModel::class.java)
    }


    /**
     * Scales the view between 90% and 95% on both axes at once; each animator repeats forever, so
     * the pulse never ends by itself.
     */
    fun startPulseAnimation(view: View) {
        val scaleXAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 0.95f).apply {
                repeatCount = ValueAnimator.INFINITE
            }
        val scaleYAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 0.95f).apply {
                repeatCount = ValueAnimator.INFINITE
            }
        AnimatorSet().apply {
            // The set applies the 2000 ms duration and the elastic interpolator to both child
            // animators.
            duration = 2000
            interpolator = ElasticInterpolator(0.1f)
            playTogether(scaleXAnimator, scaleYAnimator)
        }.start()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.fragment_kernel, BindingVariables.viewModel)
    }

    override fun onPageCreate() {
        // The cast assumes the configured layout produces a WelmeTecKernelBinding; any other
        // binding would throw ClassCastException.
        val binding = dataBinding as WelmeTecKernelBinding
        binding.frameBadge.also {
            startPulseAnimation(it)
        }
    }
}
