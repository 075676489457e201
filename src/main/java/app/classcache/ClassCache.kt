package app.classcache

import java.util.concurrent.ConcurrentHashMap

object ClassCache {
    val cache: ConcurrentHashMap<Class<out Any>, Array<Any>> = ConcurrentHashMap()
}
