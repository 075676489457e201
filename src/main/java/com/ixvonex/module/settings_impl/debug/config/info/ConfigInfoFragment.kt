/*
 * Shows the config sections as a scrolling list. The view model fills items once, and this
 * fragment builds a group adapter when its view is created, attaches it to the list layout's
 * RecyclerView and pushes each new items list into it. Both the binding and the adapter are held
 * through AutoClearedValue; their cleanup blocks unbind the binding and clear the adapter.
 */
package com.ixvonex.module.settings_impl.debug.config.info

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvvm.page.BasePageFragment
import ad.scene.ActivityContract
import click.ItemModel
import app.settings.binding.AbstractListBinding
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import settings3.BindingVariables
import settings3.ItemLayout

class ConfigInfoFragment : BasePageFragment<ConfigInfoViewModel>(), ActivityContract {

    override fun createMainViewModel(): ConfigInfoViewModel {
        return getCurrentPageViewModel(ConfigInfoViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ItemLayout.listLayout, BindingVariables.viewModel)
    }

    override var dataBinding: ViewDataBinding by AutoClearedValue(
        ViewDataBinding::class,
        this,
        true
    ) {
        unbind()
    }

    /**
     * Throws ClassCastException if the layout from createDataBindingConfig does not produce an
     * AbstractListBinding.
     */
    private val fragmentBinding: AbstractListBinding
        get() = dataBinding as AbstractListBinding

    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(
        BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>,
        this,
        true,
    ) {
        clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the observer is registered, so every items callback finds an adapter to
        // fill.
        groupAdapter = BaseGroupAdapter()
        fragmentBinding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context)
            adapter = groupAdapter
        }

        vm.items.observe(viewLifecycleOwner) {
            groupAdapter.setItems(it)
        }
    }
}
