package app.service

// The names the modules use for "the first registered implementation" (ServiceLoader, see
// META-INF/services): the plain ones throw when none is registered, the *OrNull ones give null.

fun <S : Any> loadService(service: Class<S>): S = service.loadOne()

inline fun <reified S : Any> loadService(): S = S::class.java.loadOne()

fun <S : Any> load(service: Class<S>): S = service.loadOne()

fun <S : Any> getService(service: Class<S>): S = service.loadOne()

fun <S : Any> requireService(service: Class<S>): S = service.loadOne()

fun <S : Any> findService(service: Class<S>): S = service.loadOne()

fun <S : Any> loadServiceAlt(service: Class<S>): S = service.loadOne()

fun <S : Any> loadServiceOrNull(service: Class<S>): S? = service.tryLoadOne()

fun <S : Any> getServiceOrNull(service: Class<S>): S? = service.tryLoadOne()

fun <S : Any> Class<S>.AppServiceLoader(): S = loadOne()

object AutoServiceLoader {
    fun <S : Any> load(service: Class<S>): S = service.loadOne()
}

object ServicesLoader {
    fun <S : Any> load(service: Class<S>): S? = service.tryLoadOne()
}

object AutoServices {
    fun <S : Any> getService(service: Class<S>): S = service.loadOne()
}
