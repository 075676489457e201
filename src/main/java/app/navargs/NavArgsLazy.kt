/*
 * Lazily creates a NavArgs object by calling the class's static fromBundle(Bundle) through
 * reflection on the bundle from argumentProducer, then keeps that result.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.java
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cachedArgs: Args? = null

    /**
     * argumentProducer runs only on the first successful read, so later changes to the bundle are
     * not seen.
     */
    override val value get() = cachedArgs ?: run {
        val bundle = argumentProducer()
        // The static fromBundle method is looked up once per class and cached.
        val method = methodCache.get(navArgsClass)
            ?: navArgsClass.java.getMethod(
                "fromBundle",
                *bundleParamTypes
            ).also {
                methodCache.put(navArgsClass, it)
            }
        // invoke gets a null receiver because fromBundle is static; getMethod throws
        // NoSuchMethodException when the class has none.
        @Suppress("UNCHECKED_CAST")
        (method.invoke(null, bundle) as Args).also { cachedArgs = it }
    }

    /**
     * Turns true only after value has been read once.
     */
    override fun isInitialized(): Boolean = cachedArgs != null
}
