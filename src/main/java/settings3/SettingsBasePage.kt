package settings3

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.binding.AbstractListBinding
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import settings.edit.EditFragmentArgs
import app.settings.item2.ChoiceItemBean
import app.settings.item2.InputItemBean
import logging.Logger
import model.ItemModel
import app.mvvm.page.BasePageFragment
import nav.findNavController
import app.settings.options.OptionsListFragmentArgs
import app.recycler.BaseGroupAdapter

abstract class SettingsBasePage<VM: AbstractSettingsViewModel>: BasePageFragment<VM>() {
    override var dataBinding: ViewDataBinding by AutoClearedValue<ViewDataBinding>(ViewDataBinding::class, this, true) {
        dalnelio.unbind()
    }

    /**
     * This cast fails unless the layout from createDataBindingConfig produces an
     * AbstractListBinding.
     */
    fun getBinding(): AbstractListBinding = dataBinding as AbstractListBinding

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_general_settings, BR.vm)
    }

    /**
     * The adapter's contents are cleared when this value is released.
     */
    private var groupAdapter by AutoClearedValue<BaseGroupAdapter<ItemModel>>(BaseGroupAdapter::class, this, true) {
        it.clear()
    }

    @SuppressLint("RestrictedApi")
    override fun onPageCreate() {
        super.onPageCreate()
        groupAdapter = BaseGroupAdapter()
        getBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
        vm.itemsLiveData.i(this) {
            groupAdapter.update(it)
        }

        // Navigation starts only for a nonzero id with a selected item. Choice items and plain
        // items need both array ids; input items open the edit page.
        vm.countLiveData.i(this) { id ->
            val chosen = vm.selectedItem
            if (id != 0 && chosen != null) {
                var bundle: Bundle? = null
                if (chosen is ChoiceItemBean) {
                    if (chosen.descArrayId != 0 && chosen.valueArrayId != 0){
                        bundle = OptionsListFragmentArgs(vm.selectedItem!!).toBundle()
                    }
                } else if (chosen is InputItemBean) {
                    bundle = EditFragmentArgs(chosen).toBundle()
                } else if (chosen.descArrayId != 0 && chosen.valueArrayId != 0){
                    bundle = OptionsListFragmentArgs(vm.selectedItem!!).toBundle()
                }
                if (bundle != null) {
                    findNavController(this@SettingsBasePage).run {
                        val currentDestination = g()
                        Logger.log("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")
                        // Skips navigation when already on the option or edit page, or when the id
                        // is 0, and logs the back stack. This return also skips the reset below,
                        // so the count stays set.
                        if (currentDestination?.k() == R.id.option_new || currentDestination?.k() == R.id.edit_new || currentDestination?.k() == 0) {
                            e().forEach { entry ->
                                Logger.log("entry: " + entry.b())
                            }
                            Logger.logError(IllegalStateException("currentDestination error"))
                            return@i
                        }
                        m(id, bundle)
                    }
                    // Resetting to 0 makes the id != 0 check ignore this value if it is delivered
                    // again.
                    vm.countLiveData.p(0)
                }
            }
        }
    }
}
