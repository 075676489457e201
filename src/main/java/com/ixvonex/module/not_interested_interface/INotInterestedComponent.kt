/*
 * Declares the not-interested service, whose two operations take an action item and report their
 * outcome to a Boolean callback; the companion resolves an implementation through loadService and
 * forwards its static calls to it.
 */
package com.ixvonex.module.not_interested_interface

import app.service.loadService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.modularization.IKeepAutoService

interface INotInterestedComponent: IKeepAutoService {

    fun notInterested(option: IBusinessActionItem, call: (Boolean) -> Unit)

    fun undoNotInterested(option: IBusinessActionItem, call: (Boolean) -> Unit)

    companion object{

        // Initialized once with the companion object, so every static call shares this instance.
        val service: INotInterestedComponent = loadService(INotInterestedComponent::class.java)
        fun notInterested(option: IBusinessActionItem,call: (Boolean) -> Unit) = service.notInterested(option,call)
        fun undoNotInterested(option: IBusinessActionItem,call: (Boolean) -> Unit) = service.undoNotInterested(option,call)
    }

}
