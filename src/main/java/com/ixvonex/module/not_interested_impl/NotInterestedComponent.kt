/*
 * Forwards "not interested" and undo requests, together with their success callbacks, unchanged to
 * a NotInterestedViewModel. That view model comes from the app-wide view model provider rather
 * than a screen.
 */
package com.ixvonex.module.not_interested_impl

import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.not_interested_interface.INotInterestedComponent
import feed.notinterested.NotInterestedViewModel

internal class NotInterestedComponent : INotInterestedComponent {
    /**
     * Created on first use, after which both methods share this one instance.
     */
    private val viewModel: NotInterestedViewModel by lazy {
        IAppViewModelProviderWrap.service.getAppViewModelProvider().get(NotInterestedViewModel::class.java)
    }

    override fun notInterested(
        option: IBusinessActionItem,
        call: (success: Boolean) -> Unit,
    ) {
        viewModel.notInterested(option, call)
    }

    override fun undoNotInterested(
        option: IBusinessActionItem,
        call: (success: Boolean) -> Unit,
    ) {
        viewModel.undoNotInterested(option, call)
    }
}
