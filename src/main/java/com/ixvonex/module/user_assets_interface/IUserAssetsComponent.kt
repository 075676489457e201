package com.ixvonex.module.user_assets_interface

import androidx.fragment.app.Fragment
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IUserAssetsComponent : IKeepAutoService {

    val libraryClass: Class<out Fragment>

    companion object {
        private val service: IUserAssetsComponent =
            loadService(
                IUserAssetsComponent::class.java)

        fun getLibraryClass(): Class<out Fragment> {
            return service.libraryClass
        }
    }
}
