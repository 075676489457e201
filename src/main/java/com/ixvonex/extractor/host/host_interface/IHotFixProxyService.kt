/*
 * Lets the helper receive dex load results through a callback and request implementations by
 * integer type, possibly null.
 */
package com.ixvonex.extractor.host.host_interface

import com.ixvonex.extractor.base.ytb.deximpl.IHotFixBase

interface IHotFixProxyService {

    /**
     * 加载结果回调
     */
    fun registerDexLoadResultCallback(callback: (loadResult: Boolean) -> Unit)

    /**
     * 获取修复包里的接口类型
     */
    fun requestHotFixInterface(interfaceType: Int): IHotFixBase?
}
