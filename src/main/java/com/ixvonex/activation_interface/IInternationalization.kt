/*
 * Declares a shared service, loaded through loadService on first companion access, that holds
 * mutable system language and country strings and an init step.
 */
package com.ixvonex.activation_interface

import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface IInternationalization : IKeepAutoService {

    companion object {
        val service: IInternationalization = loadService(IInternationalization::class.java)

        fun getInstance() = service
    }

    var systemLanguage: String
    var systemCountry: String

    fun init()
}
