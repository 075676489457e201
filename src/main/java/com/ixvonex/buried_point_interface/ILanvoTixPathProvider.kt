package com.ixvonex.buried_point_interface

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface ILanvoTixPathProvider : IKeepAutoService{


    /**
     * The companion implements the interface itself, so ILanvoTixPathProvider.getPath()
     * forwards to the loaded service.
     */
    companion object : ILanvoTixPathProvider{

        private val lanvoTixPathProvider : ILanvoTixPathProvider =
            loadService(ILanvoTixPathProvider::class.java)

        override fun getPath(): String {
            return lanvoTixPathProvider.getPath()
        }

    }
    /**
     * Get the path
     */
    fun getPath():String

}
