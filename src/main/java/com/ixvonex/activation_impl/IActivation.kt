/*
 * Service interface for activation. The companion resolves its implementation once through
 * getService, and getInstance and get both return that same instance.
 */
package com.ixvonex.activation_impl

import config.ActivationConfig
import app.service.getService
import com.ixvonex.modularization.IKeepAutoService

interface IActivation : IKeepAutoService {
    companion object {
        val activation: IActivation =
            getService(IActivation::class.java)

        fun getInstance() = activation
        fun get() = activation
    }

    fun init(activationConfig: ActivationConfig?)
    fun startActivation()
    fun appExit()
}
