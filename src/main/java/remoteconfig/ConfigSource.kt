package remoteconfig

import config.ConfigValue
import java.lang.reflect.Type
import network.NetworkStatusProvider

/**
 * 远程配置源接口
 */
interface ConfigSource : NetworkStatusProvider {

    /** 将约定了结构体的JSON转换为对应的对象 */
    fun <T : Any?> getObject(key: String, classOfT: Class<T>, defaultValue: T? = null): T?

    /** 将约定了结构体的JSON转换为对应的对象 */
    fun <T : Any?> getObject(key: String, typeOfT: Type, defaultValue: T? = null): T?

    /** 获取所有内容 */
    fun getAll(): Map<String, ConfigValue>?

    /** 获取布尔值 */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    /** 获取整数值 */
    fun getInt(key: String, defaultValue: Int = 0): Int

    /** 获取长整型值 */
    fun getLong(key: String, defaultValue: Long): Long

    /** 获取字符串 */
    fun getString(key: String, default: String = ""): String
}
