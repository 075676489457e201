package com.ixvonex.module.settings_impl.debug

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import databinding.DataBindingConfig
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.util.lifecycle.AutoClearedValue
import app.flexbox.FlexItemConfig
import androidx.lifecycle.Observer as x_2
import logging.Logger
import app.mvvm.page.BasePageFragment
import settings3.ItemLayout
import settings3.ViewIds

class DebugSettingsFragment : BasePageFragment<DebugSettingsViewModel>(),
    FlexItemConfig {

    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) {
        unbind()
    }

    /**
     * -2 and -1 are LayoutParams WRAP_CONTENT and MATCH_PARENT: items take the full row width and
     * wrap their height.
     */
    override fun layoutParamsConfig(): (FlexboxLayout.LayoutParams) -> Unit = { params ->
        params.height = -2
        params.width = -1
    }

    override fun createMainViewModel(): DebugSettingsViewModel {
        return getPageViewModelDefault(DebugSettingsViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // More than one supertype supplies createDataBindingConfig, so the FlexItemConfig version
        // is chosen explicitly.
        return super<FlexItemConfig>.createDataBindingConfig()
    }

    override val itemLayout: Int
        get() = ItemLayout.debugCategoryItem

    override val listLayout: Int
        get() = ItemLayout.debugSettingsList

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getVm().navigationTarget.i(viewLifecycleOwner, x_2<Int> {
            // 0 means no pending target and is ignored.
            if (it != 0) {
                val controller = e3.a_2.a(this)
                val destination = controller.g()
                Logger.e("currentDestination: $destination, time: ${System.currentTimeMillis()}")
                // Only navigate while the debug page is the current destination
                if (destination != null && destination.k() == ViewIds.debug) {
                    controller.l(it)
                    // Passes back 0, the value the check above skips.
                    getVm().navigationTarget.p(0)
                    return@x_2
                }
                // Otherwise nothing navigates. Each controller entry is logged and an
                // IllegalStateException is reported, not thrown.
                for (entry in controller.e()) {
                    Logger.e("entry: ${entry.b()}")
                }
                Logger.report(IllegalStateException("currentDestination error"))
            }
        })
    }
}
