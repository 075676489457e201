/*
 * Exposes the shield-search switch as a MutableStateFlow seeded from ShieldSearchConfig, and
 * re-reads it whenever the config center reports a change.
 */
package com.ixvonex.module.risk_impl.shield_search

import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.module.risk_interface.IShieldSearch
import kotlinx.coroutines.flow.MutableStateFlow
import shield.ShieldSearchConfig

class ShieldSearchComponent:IShieldSearch {
    private val shieldSearch: MutableStateFlow<Boolean> = MutableStateFlow(ShieldSearchConfig().isSwitchEnabled())

    override fun getShieldSearch(): MutableStateFlow<Boolean> = shieldSearch

    /**
     * Runs after the property initializer above, so shieldSearch exists before any change callback
     * can write it.
     */
    init {
        IConfigCenter.getInstance().addFunctionChangeListener("risk","shield_search",::configChange)
    }

    private fun configChange(sectionKey:String,functionKey:String){
        shieldSearch.value = ShieldSearchConfig().isSwitchEnabled()
    }
}
