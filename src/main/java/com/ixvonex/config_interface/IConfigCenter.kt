/*
 * Config service contract resolved through loadService. Values are JSON elements addressed by a
 * section key and a function key, and callers can subscribe to changes for one function or for a
 * whole section. Removing a listener takes the same key pair and callback that were added.
 */
package com.ixvonex.config_interface

import com.google.gson.JsonElement
import com.ixvonex.modularization.IKeepAutoService
import java.io.File
import app.service.loadService

interface IConfigCenter : IKeepAutoService {

    companion object {
        /**
         * Resolved once, when the companion is first touched; getInstance returns that same
         * object.
         */
        val service: IConfigCenter = loadService(IConfigCenter::class.java)

        fun getInstance() = service
    }

    fun getFunctionNames(sectionKey: String): List<String>

    suspend fun getSectionMap(): Map<String, String>

    fun getJsonElementData(sectionKey: String, functionKey: String): JsonElement?

    /**
     * [sectionKey] and [functionKey] values do not accept null
     * */
    fun addFunctionChangeListener(
        sectionKey: String,
        functionKey: String,
        call: (sectionKey: String, functionKey: String) -> Unit
    )

    /**
     * [sectionKey] and [functionKey] values do not accept null
     * */
    fun removeFunctionChangeListener(
        sectionKey: String,
        functionKey: String,
        call: (sectionKey: String, functionKey: String) -> Unit
    )

    fun addSectionChangeListener(sectionKey: String, call: () -> Unit)

    fun removeSectionChangeListener(sectionKey: String, call: () -> Unit)

    suspend fun getDBFile(): File?
}
