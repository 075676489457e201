/*
 * Stores config sections as SectionEntity rows in ConfigDatabase behind the KeyValueStore
 * contract. All operations share one DAO, which is fetched on first use.
 */
package app.config4

import app.config.store.SectionEntity
import app.config.store.TodoStore
import app.storage.KeyValueStore
import com.ixvonex.config_impl.db.ConfigDatabase

class ConfigRepository : KeyValueStore<TodoStore, SectionEntity> {
    /**
     * Renames the generated getter so it does not clash with the getDao override on the JVM.
     */
    @get:JvmName("lazyDao")
    private val dao by lazy {
        ConfigDatabase.getInstance().getConfigDao()
    }

    override fun getDao() = dao

    override fun put(key: String, value: String, time: Long) {
        val configEntity = SectionEntity(key, value, time)
        dao.insert(configEntity)
    }

    override fun getAll() = dao.getAll()

    override fun getString(key: String): String? {
        // Returns null when no row matches the key.
        return dao.findByKey(key)?.sectionContent
    }

    override fun clear() {
        dao.clear()
    }
}
