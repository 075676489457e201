/*
 * Serves configuration stored as JSON sections in ConfigRepository. Each section is built on first
 * use from the disk cache into a SectionCacheImpl and stored in the repository's sectionCaches
 * map. Lookups, key listing and listener calls then go to that cached object. getSectionMap
 * returns every raw section string, read on the IO dispatcher, and getDBFile hands off to a
 * DbSnapshotter.
 */
package com.ixvonex.config_impl

import com.google.gson.JsonElement
import com.ixvonex.config_interface.IConfigCenter
import app.config3.ConfigRepository
import java.io.File
import app.json.toJsonObject
import app.jsoncache.SectionCache
import app.jsoncache.SectionCacheImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config.store.DbSnapshotter

class ConfigCenter : IConfigCenter {

    private val dbCopy = DbSnapshotter()

    /**
     * On a miss it reads the section string from the disk cache and parses it. A missing string
     * gives a SectionCacheImpl with a null JSON object, which is stored all the same. Later calls
     * here return the stored instance without rereading the disk.
     */
    private fun getSection(sectionKey: String): SectionCache = ConfigRepository.run {
        sectionCaches[sectionKey] ?: run {
            val sectionContent = diskCache.getString(sectionKey)
            SectionCacheImpl(sectionKey, sectionContent?.toJsonObject()).also {
                sectionCaches[sectionKey] = it
            }
        }
    }

    override fun addFunctionChangeListener(
        sectionKey: String,
        functionKey: String,
        call: (String, String) -> Unit
    ) {
        getSection(sectionKey).addListener(functionKey, call)
    }

    override fun addSectionChangeListener(sectionKey: String, call: () -> Unit) {
        getSection(sectionKey).addUpdateListener(call)
    }

    override suspend fun getDBFile(): File? = dbCopy.snapshotDatabase()

    override fun getFunctionNames(sectionKey: String): List<String> =
        getSection(sectionKey).keys

    override fun getJsonElementData(sectionKey: String, functionKey: String): JsonElement? =
        getSection(sectionKey).getValue(functionKey)

    override suspend fun getSectionMap(): Map<String, String> = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        // A null result from getAll yields an empty map; for repeated section keys the last entry
        // wins.
        ConfigRepository.diskCache.getAll()?.forEach {
            map[it.sectionKey] = it.sectionContent
        }
        map
    }

    override fun removeFunctionChangeListener(
        sectionKey: String,
        functionKey: String,
        call: (String, String) -> Unit
    ) {
        getSection(sectionKey).removeListener(functionKey, call)
    }

    override fun removeSectionChangeListener(sectionKey: String, call: () -> Unit) {
        getSection(sectionKey).removeUpdateListener(call)
    }
}
