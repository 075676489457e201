/*
 * Connects the hot-fix config interface to the shared IConfigCenter. Each value is read as a
 * JsonElement for a section/function key pair, and change listeners are registered and removed by
 * that same pair. Every call looks up the singleton again through getInstance, so this object
 * keeps no state of its own.
 */
package com.ixvonex.extractor.host.common

import com.google.gson.JsonElement
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixConfigCenter

object HotFixConfigCenterImpl : IHotFixConfigCenter {
    override fun getConfig(sectionKey: String, functionKey: String): JsonElement? {
        return IConfigCenter.getInstance().getJsonElementData(sectionKey, functionKey)
    }

    override fun registerOnConfigChangeListener(
        sectionKey: String,
        functionKey: String,
        listener: (sectionKey: String, functionKey: String) -> Unit
    ) {
        IConfigCenter.getInstance().addFunctionChangeListener(sectionKey, functionKey, listener)
    }

    override fun unregisterOnConfigChangeListener(
        sectionKey: String,
        functionKey: String,
        listener: (sectionKey: String, functionKey: String) -> Unit
    ) {
        // The listener is passed on unchanged, so which registration gets removed depends on how
        // IConfigCenter matches listeners.
        IConfigCenter.getInstance().removeFunctionChangeListener(sectionKey, functionKey, listener)
    }
}
