/*
 * Declares a logging service for not-interested events; the static log call forwards its type to
 * the implementation resolved once through loadService.
 */
package com.ixvonex.module.not_interested_interface

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface INotInterestedLanvoTix: IKeepAutoService {
    fun notInterestedLog(type: String)

    companion object{
        private val service: INotInterestedLanvoTix = loadService(INotInterestedLanvoTix::class.java)
        fun log(type: String){
            service.notInterestedLog(type)
        }
    }
}
