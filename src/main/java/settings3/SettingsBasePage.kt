/*
 * Base fragment for settings screens: it binds fragment_general_settings with the view model as
 * variable vm and shows vm.itemsLiveData in a linear RecyclerView through a BaseGroupAdapter. A
 * nonzero value on vm.getCountLiveData() is treated as a navigation id; arguments are built from
 * vm.getSelectedItem(), option-list arguments when both array ids are set and edit arguments for
 * InputItemBean. After navigating, the value is reset to 0 so that id does not fire again.
 */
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
import click.ItemModel
import com.ixvonex.extractor.host.host_interface.BR
import free.tube.premium.dzapk.R
import app.mvvm.page.BasePageFragment
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.settings.options.OptionsListFragmentArgs
import app.recycler.BaseGroupAdapter

abstract class SettingsBasePage<VM: AbstractSettingsViewModel>: BasePageFragment<VM>() {
    /**
     * unbind() is passed as the clearing action; getBinding casts this value, so the layout's
     * binding must be an AbstractListBinding.
     */
    override var dataBinding: ViewDataBinding by AutoClearedValue<ViewDataBinding>(ViewDataBinding::class, this, true) {
        unbind()
    }

    fun getBinding(): AbstractListBinding = dataBinding as AbstractListBinding

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_general_settings, BR.vm)
    }

    /**
     * The unchecked KClass cast is needed because BaseGroupAdapter::class carries no type
     * argument; clear() is the clearing action.
     */
    private var groupAdapter by AutoClearedValue<BaseGroupAdapter<ItemModel>>(BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>, this, true) {
        clear()
    }

    @SuppressLint("RestrictedApi")
    override fun onPageCreate() {
        super.onPageCreate()
        groupAdapter = BaseGroupAdapter()
        getBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
        vm.itemsLiveData.observe(viewLifecycleOwner) {
            groupAdapter.update(it)
        }

        // The emitted value doubles as the navigate target; 0 means nothing is pending.
        vm.getCountLiveData().observe(viewLifecycleOwner) { id ->
            val chosen = vm.getSelectedItem()
            if (id != 0 && chosen != null) {
                var bundle: Bundle? = null
                // A ChoiceItemBean lacking either array id yields no bundle, so it never reaches
                // the generic array-id branch and causes no navigation.
                if (chosen is ChoiceItemBean) {
                    if (chosen.descArrayId != 0 && chosen.valueArrayId != 0){
                        bundle = OptionsListFragmentArgs(vm.getSelectedItem()!!).toBundle()
                    }
                } else if (chosen is InputItemBean) {
                    bundle = EditFragmentArgs(chosen).toBundle()
                } else if (chosen.descArrayId != 0 && chosen.valueArrayId != 0){
                    bundle = OptionsListFragmentArgs(vm.getSelectedItem()!!).toBundle()
                }
                if (bundle != null) {
                    findNavController(this@SettingsBasePage).run {
                        val currentDestination = currentDestination
                        Logger.log("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")
                        // Already being on the option or edit destination, or on id 0, aborts with
                        // logged back stack and error; returning here skips the reset, so the
                        // value stays nonzero.
                        if (currentDestination?.id == R.id.option_new || currentDestination?.id == R.id.edit_new || currentDestination?.id == 0) {
                            currentBackStack.value.forEach { entry ->
                                Logger.log("entry: " + entry.destination)
                            }
                            Logger.logError(IllegalStateException("currentDestination error"))
                            return@observe
                        }
                        navigate(id, bundle)
                    }
                    // Setting 0 re-triggers this observer, which then does nothing because of the
                    // id != 0 check.
                    vm.getCountLiveData().value = 0
                }
            }
        }
    }
}
