/*
 * Serves typed settings read from one remote JSON block, found by section and function key in the
 * config center. Every getter goes through getEntry, which wraps a top-level JSON field in a
 * JsonConfigValue and caches it by key, so later reads of that key skip the JSON lookup. A missing
 * block, a block that is not a JSON object, or an absent key all give back the caller's default.
 */
package remoteconfig

import com.google.gson.JsonElement
import com.ixvonex.config_interface.IConfigCenter
import config.ConfigValue
import config.JsonConfigValue
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * 远程配置
 *
 * @param sectionKey 远程配置的分段键
 * @param functionKey 远程配置的功能键
 */
class RemoteConfig(sectionKey: String, functionKey: String) : ConfigSource {

    /** 远程JSON内容 */
    private val remoteJsonElement by lazy {
        // Runs on first access only; a null result is kept as well, so later calls never fetch
        // again.
        IConfigCenter.getInstance().getJsonElementData(sectionKey, functionKey)
    }

    /** 缓存 */
    @get:JvmName("entryCacheValue") private val entryCache: ConcurrentHashMap<String, ConfigValue> by lazy { ConcurrentHashMap() }

    /** 获取远程JSON内容 */
    fun getJsonElement(): JsonElement? = remoteJsonElement

    /** 获取远程JSON内容中指定节点的配置条目 */
    fun getEntry(key: String): ConfigValue? = getEntryCache()[key] ?: getJsonElement()
        ?.let { it.takeIf { json -> json.isJsonObject } }
        ?.asJsonObject?.get(key)
        ?.let { JsonConfigValue(it).also { entry -> getEntryCache()[key] = entry } }

    /** 获取远程JSON内容中指定节点的配置条目缓存 */
    fun getEntryCache() = entryCache

    override fun <T> getObject(key: String, classOfT: Class<T>, defaultValue: T?): T? {
        return getEntry(key)?.getObject(classOfT) ?: defaultValue
    }

    override fun <T> getObject(key: String, typeOfT: Type, defaultValue: T?): T? {
        return getEntry(key)?.getObject(typeOfT) ?: defaultValue
    }

    /**
     * Gives null unless the remote JSON is an object; forEach returns Unit, so the last let runs
     * only in that case and returns a copy of the whole cache.
     */
    override fun getAll(): Map<String, ConfigValue>? =
        getJsonElement()?.let { it.takeIf { element -> element.isJsonObject } }
            ?.asJsonObject
            ?.entrySet()
            ?.forEach {
                // Keys that are already cached keep their entry, so objects already handed out by
                // getEntry stay in the map.
                if (!getEntryCache().containsKey(it.key)) {
                    getEntryCache()[it.key] = JsonConfigValue(it.value)
                }
            }
            ?.let { getEntryCache().toMap() }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        getEntry(key)?.boolean ?: defaultValue

    override fun getInt(key: String, defaultValue: Int): Int =
        getEntry(key)?.int ?: defaultValue

    override fun getLong(key: String, defaultValue: Long): Long =
        getEntry(key)?.long ?: defaultValue

    override fun getString(key: String, default: String): String =
        getEntry(key)?.string ?: default

    override fun hasNetworkData(): Boolean =
        getJsonElement() != null

    override fun toString(): String =
        getJsonElement()?.toString() ?: "null"
}
