package config

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** A config entry held as JSON; a value of another type reads as null. */
class JsonConfigValue(private val element: JsonElement) : ConfigValue {
    private fun <T> read(block: (JsonElement) -> T): T? = try {
        if (element.isJsonNull) null else block(element)
    } catch (e: RuntimeException) {
        null
    }

    override val boolean: Boolean? get() = read { if (it.isJsonPrimitive && it.asJsonPrimitive.isBoolean) it.asBoolean else null }
    override val int: Int? get() = read { it.asInt }
    override val long: Long? get() = read { it.asLong }
    override val string: String? get() = read { if (it.isJsonPrimitive) it.asString else it.toString() }
    override fun <T> getObject(classOfT: Class<T>): T? = read { gson.fromJson(it, classOfT) }
    override fun <T> getObject(typeOfT: Type): T? = read { gson.fromJson<T>(it, typeOfT) }
    override fun toString() = element.toString()

    private companion object {
        val gson = Gson()
    }
}
