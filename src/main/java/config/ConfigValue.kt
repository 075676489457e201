package config

import java.lang.reflect.Type

/** One entry of a remote-config section, read as the type the caller asks for. */
interface ConfigValue {
    val boolean: Boolean?
    val int: Int?
    val long: Long?
    val string: String?
    fun <T> getObject(classOfT: Class<T>): T?
    fun <T> getObject(typeOfT: Type): T?
}
