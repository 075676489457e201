/*
 * Defines a read-only view of activation and install data, such as country, channel, first-open
 * and install times, and device identifiers. One instance serves it, loaded through loadService on
 * first companion access.
 */
package com.ixvonex.activation_interface

import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.StateFlow
import region.info.CountryInfo
import app.service.loadService

interface ISPActivationDataReader : IKeepAutoService {

    companion object {
        val service: ISPActivationDataReader = loadService(ISPActivationDataReader::class.java)

        fun getInstance() = service
        /**
         * JvmName renames the Java getter so it does not clash with the getInstance() function on
         * the JVM. Every accessor here returns the same service.
         */
        @get:JvmName("instance") val instance get() = service
        fun a() = service
        fun get() = service
    }

    val countryInfo: CountryInfo
    val country: String
    val ipCountryInfo: StateFlow<CountryInfo?>
    val IPCountry: String?
    val isRetentionUser: Boolean
    val softwareId: String
    val channel: String
    val subChannel: String
    val isFirstOpen: Boolean
    val abslot: String

    val isFirstOpenAfterUpdate: Boolean
    val lastVersionName: String
    val lastVersionCode: Long
    val firstOpenTime: Long
    val onceInstallTime: Long
    val installTime: Long
    val did: String?
    val didGenTime: Long
    val gaid: String?
    val androidId: String?
    val installInfo: String?

    fun getValue(key: String): String?
}
