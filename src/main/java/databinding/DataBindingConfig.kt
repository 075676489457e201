/*
 * Bundles a layout id, a main variable id and extra binding variables keyed by variable id.
 */
package databinding

import android.util.SparseArray

/**
 * 持有数据绑定相关变量
 */
class DataBindingConfig(val layout: Int, val mainVmVariableId: Int) {
    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, any: Any?): DataBindingConfig {
        // Keeps the first non-null value for each id.
        if (bindingParams[variableId] == null) {
            bindingParams.put(variableId, any)
        }
        return this
    }
}
