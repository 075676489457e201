/*
 * Caches hot-fix interface implementations per integer type, fetched lazily from a proxy service
 * handed in through setHotFixProxyService. Each getter suspends until that service arrives, then
 * reads the shared map under its lock, requesting a missing type, running its registered init
 * block and storing it. An init block only affects instances fetched after it is registered. The
 * proxy also pushes dex load results into a state flow that starts false.
 */
package com.ixvonex.extractor.host.host_interface

import com.ixvonex.extractor.base.ytb.analysis.ISignManager
import com.ixvonex.extractor.base.ytb.analysis.IVideoAnalyzer
import com.ixvonex.extractor.base.ytb.deximpl.IHotFixBase
import com.ixvonex.extractor.base.ytb.login.ILoginCookie
import com.ixvonex.extractor.base.ytb.parser.IHotFixYtbParser
import android.util.SparseArray as IntSparseArray
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object HotFixProxyServiceHelper {

    /**
     * Init blocks keyed by interface type; registering again for a type replaces the previous
     * block.
     */
    private val initBlockRegistry = IntSparseArray<(IHotFixBase) -> Unit>()

    private fun setInitBlockListener(interfaceType: Int, initBlock: (IHotFixBase) -> Unit) {
        initBlockRegistry.put(interfaceType, initBlock)
    }

    private val iHotFixProxyService = CompletableDeferred<IHotFixProxyService>()
    private val hotFixBaseMap = mutableMapOf<Int, IHotFixBase>()

    //结果默认为false
    private val dexLoadResultFlow = MutableStateFlow(false)

    fun dexLoadResultAsFlow() = dexLoadResultFlow


    suspend fun getHotFixProxyService(interfaceType: Int): IHotFixBase? {
        // Fast path: a cached instance is returned without waiting for the proxy service.
        val interfaceImpl = synchronized(hotFixBaseMap) {
            hotFixBaseMap[interfaceType]
        }

        interfaceImpl ?: let {
            val service = iHotFixProxyService.await()

            // Re-checking under the lock keeps concurrent callers from requesting or initialising
            // one type twice; a null result is not cached, so it is requested again next time.
            return synchronized(hotFixBaseMap) {
                hotFixBaseMap[interfaceType] ?: let {
                    val interfaceImptemp =
                        service.requestHotFixInterface(interfaceType)
                    interfaceImptemp?.let {
                        initBlockRegistry.get(interfaceType)?.invoke(it)
                        hotFixBaseMap[interfaceType] = it
                    }

                    return interfaceImptemp
                }
            }
        }
        return interfaceImpl
    }


    suspend fun getLoginCookieHandle(): ILoginCookie? {
        return getHotFixProxyService(0x1010) as ILoginCookie?
    }

    suspend fun getSignManagerPlugin(): ISignManager? {
        return getHotFixProxyService(0x107) as ISignManager?
    }

    suspend fun getVideoAnalyzer(): IVideoAnalyzer? {
        // 先确保登录Cookie接口已加载
        getHotFixProxyService(0x1010)
        return getHotFixProxyService(0x109) as IVideoAnalyzer?
    }

    suspend fun getYtbInfoParser(): IHotFixYtbParser? {
        // 先确保登录Cookie接口已加载
        getHotFixProxyService(0x1010)
        return getHotFixProxyService(0x102) as IHotFixYtbParser?
    }

    fun setHotFixProxyService(proxyService: IHotFixProxyService) {
        // Only the first call completes the deferred; later calls still register their callback,
        // but the first service stays in use.
        proxyService.registerDexLoadResultCallback {
            dexLoadResultFlow.value = it
        }

        iHotFixProxyService.complete(proxyService)
    }

    fun setLoginCookieProvider(provider: () -> String) {
        setInitBlockListener(0x1010) {
            (it as ILoginCookie).loginCookieProvider = provider
        }
    }

    suspend fun invokeLoginCookieAssert(cookie: String):Boolean? {
        return getLoginCookieHandle()?.loginCookieAssert?.invoke(cookie)
    }

    fun invokeLoginCookieChange(){
        // Returns at once; the change callback runs only once the proxy service has been set.
        GlobalScope.launch {
            getLoginCookieHandle()?.loginCookieChange?.invoke()
        }
    }


    /**
     * Unlike invokeLoginCookieAssert this never suspends: it reads only the cache and yields null
     * until the cookie interface has been fetched.
     */
    fun loginCookieAssert(cookie: String) : Boolean? {
        return (synchronized(hotFixBaseMap) { hotFixBaseMap[0x1010] } as ILoginCookie?)?.loginCookieAssert?.invoke(cookie)
    }
}
