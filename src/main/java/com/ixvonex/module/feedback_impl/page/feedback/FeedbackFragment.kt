/*
 * Shows the feedback page as a vertical list. The fragment inflates the layout named by
 * ViewTypes.feedbackPage, with the view model bound to BR.vm. On each view creation it attaches a
 * new BaseGroupAdapter to the binding's recycler view and observes
 * FeedbackViewModel.feedbackItems, so every list the view model publishes replaces the adapter's
 * items. The binding and the adapter are both held through AutoClearedValue delegates tied to this
 * fragment.
 */
package com.ixvonex.module.feedback_impl.page.feedback

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvvm.page.BasePageFragment
import click.ItemModel
import feedback.BR
import feedback.ViewTypes
import feedback.binding.FeedbackBinding
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig

class FeedbackFragment : BasePageFragment<FeedbackViewModel>() {

    /**
     * The delegate gets this fragment and a cleanup lambda that calls unbind() on the held
     * binding.
     */
    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) { unbind() }

    /**
     * A class literal cannot carry type arguments, so this unchecked cast supplies the generic
     * KClass. The cleanup lambda empties the adapter with clear().
     */
    var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>, this, true) { clear() }

    /**
     * The cast assumes the layout from ViewTypes.feedbackPage inflates FeedbackBinding;
     * any other layout throws ClassCastException here.
     */
    val binding: FeedbackBinding
        get() = dataBinding as FeedbackBinding

    override fun createMainViewModel() = getCurrentPageViewModel(FeedbackViewModel::class.java)

    override fun createDataBindingConfig() =
        DataBindingConfig(ViewTypes.feedbackPage, BR.vm)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for every view, so one adapter is never shared across view
        // recreations.
        groupAdapter = BaseGroupAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
        // This is registered after groupAdapter is assigned because the callback reads it.
        // Observing with viewLifecycleOwner scopes the observer to the current view rather than to
        // the whole fragment.
        vm.feedbackItems.observe(viewLifecycleOwner) { list ->
            groupAdapter.setItems(list)
        }

    }

}
