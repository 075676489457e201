/*
 * Declares one method that yields a binding config, or null.
 */
package databinding

/**
 * 提供数据绑定配置
 */
interface ViewModelBinder {

    fun createDataBindingConfig(): DataBindingConfig?
}
