package com.ixvonex.buried_point_interface

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface ILanvoTixInject : IKeepAutoService {
    fun inject(key: String, value: String)

    /**
     * The companion delegates to the loaded service, so calls work as
     * ILanvoTixInject.inject(...).
     */
    companion object : ILanvoTixInject by loadService(ILanvoTixInject::class.java)
}
