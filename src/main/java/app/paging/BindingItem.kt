/*
 * Implements ItemBinder by fetching the binding already attached to the item view.
 */
package app.paging

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * 从条目视图取得已有的 ViewDataBinding
 */
interface BindingItem<T : ViewDataBinding> : ItemBinder<T> {

    /**
     * The non-null assertion throws if the view has no attached binding.
     */
    override fun createBinding(itemView: View): T = androidx.databinding.DataBindingUtil.getBinding<T>(itemView)!!

    override fun onBindingCreated(binding: T) = super.onBindingCreated(binding)

}
