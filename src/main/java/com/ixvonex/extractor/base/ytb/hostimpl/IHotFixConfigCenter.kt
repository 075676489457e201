package com.ixvonex.extractor.base.ytb.hostimpl

import com.google.gson.JsonElement

/**
 * 可动态下发的配置中心
 */
interface IHotFixConfigCenter {

    /**
     * 当前配置的值
     * @param sectionKey 配置在哪个节点
     * @param functionKey 配置的字段名
     */
    fun getConfig(sectionKey: String, functionKey: String): JsonElement?

    // callback of getConfig
    fun registerOnConfigChangeListener(sectionKey: String, functionKey: String, listener: (String, String) -> Unit)

    // callback of getConfig
    fun unregisterOnConfigChangeListener(sectionKey: String, functionKey: String, listener: (String, String) -> Unit)

}
