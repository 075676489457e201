/*
 * Shared state for NavArgsLazy: a weak method cache and the Bundle parameter list.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import cache.WeakCache
import java.lang.reflect.Method
import kotlin.reflect.KClass

val methodCache = WeakCache<KClass<out NavArgs>, Method>()
val bundleParamTypes = arrayOf<Class<Bundle>>(Bundle::class.java)
