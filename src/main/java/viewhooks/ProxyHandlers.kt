package viewhooks

import java.lang.reflect.InvocationHandler

/** Handlers for dynamic proxies of callback interfaces. */
object ProxyHandlers {
    /** Every call does nothing and returns null (the callbacks proxied here return Unit). */
    fun invocationHandler(): InvocationHandler = InvocationHandler { _, _, _ -> null }
}
