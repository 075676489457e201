package com.ixvonex.silent_interface

import app.service.load
import app.silent.SilentQueryResult
import com.ixvonex.modularization.IKeepAutoService

/**
 * Written for the build (its callers name it, no file holds it): the silent download's service:
 * what it holds for a package, and installing a package it has finished.
 */
interface ISilentComponent : IKeepAutoService {

    fun query(key: SilentKey, from: String?): SilentQueryResult?

    fun query(pkg: String, from: String?): List<SilentQueryResult?>

    /** Starts the installer for a finished package; false when the package is not ready. */
    fun pullInstall(key: SilentKey, from: String?): Boolean

    companion object {
        private val component by lazy(LazyThreadSafetyMode.PUBLICATION) { load(ISilentComponent::class.java) }

        fun query(key: SilentKey, from: String?): SilentQueryResult? = component.query(key, from)

        fun query(pkg: String, from: String?): List<SilentQueryResult?> = component.query(pkg, from)

        fun pullInstall(key: SilentKey, from: String?): Boolean = component.pullInstall(key, from)
    }
}
