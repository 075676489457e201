/*
 * Sends each Application lifecycle call to every initializer that ServiceLoader finds.
 * Initializers are grouped by four service interfaces, which are walked in a fixed order: basic,
 * components, business, then ad. Within each group they are sorted by priority. dispatchCreate
 * makes three full passes, so every initializer finishes onPreCreate before any onCreate runs, and
 * every onCreate before any onPostCreate.
 */
package app.init

import android.app.Application
import android.content.Context
import app.classcache.ClassCache
import com.ixvonex.modularization.appcall.IAdAppInitializer
import com.ixvonex.modularization.appcall.IAppInitializer
import com.ixvonex.modularization.appcall.IBasicAppInitializer
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import com.ixvonex.modularization.appcall.IComponentsAppInitializer
import java.util.ServiceLoader

object AppInitializerDispatcher {

    fun attachBaseContext(base: Context) {
        forEachInitializer { it.attachBaseContext(base) }
    }

    fun dispatchCreate(app: Application) {
        forEachInitializer { it.onPreCreate(app) }
        forEachInitializer { it.onCreate(app) }
        forEachInitializer { it.onPostCreate(app) }
    }

    fun dispatchLowMemory(app: Application) {
        forEachInitializer { it.onLowMemory(app) }
    }

    fun dispatchTrimMemory(app: Application, level: Int) {
        forEachInitializer { it.onTrimMemory(app, level) }
    }

    fun forEachInitializer(call: (IAppInitializer) -> Unit) {
        // Group order comes before priority: a High business initializer still runs after every
        // basic one.
        dispatchToInitializers(IBasicAppInitializer::class.java, call)
        dispatchToInitializers(IComponentsAppInitializer::class.java, call)
        dispatchToInitializers(IBusinessAppInitializer::class.java, call)
        dispatchToInitializers(IAdAppInitializer::class.java, call)
    }

    // Loaded implementations are cached per service interface and called in priority order.
    @Suppress("UNCHECKED_CAST")
    fun dispatchToInitializers(
        service: Class<out IAppInitializer>,
        call: (IAppInitializer) -> Unit
    ) {
        val cache = ClassCache.cache
        val serviceClass = service as Class<IAppInitializer>
        val initializers = cache.getOrPut(serviceClass) {
            ServiceLoader.load(serviceClass).toList().toTypedArray()
        }.map { it as IAppInitializer }
        // sortedBy is stable, so initializers with equal priority keep their ServiceLoader order.
        // High (0) runs before Low (2).
        initializers.sortedBy { it.priority.getPriority() }.forEach {  call.invoke(it) }
    }
}
