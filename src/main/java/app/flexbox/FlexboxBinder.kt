/*
 * Inflates or rebinds one data-bound child view per BottomTabItem inside a FlexboxLayout.
 * bindItems checks its inputs and calls bindChildren. Only when bindChildren reports a rebuild
 * does bindItems hand each child's FlexboxLayout.LayoutParams to childParams. bindChildren
 * rebuilds when the layout is empty, refresh is set or the child count differs from the list size;
 * otherwise it reuses the existing views and updates only their item, tag and selection state.
 */
package app.flexbox

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.flexbox.FlexboxLayout

object FlexboxBinder {
    @JvmStatic
    fun bindItems(flexboxLayout: FlexboxLayout,
                  list: List<BottomTabItem>?,
                  pitchOnData: Set<BottomTabItem>?,
                  itemEvent: ItemEventHandler<out BottomTabItem>?,
                  itemLayout: Int,
                  refresh: Boolean,
                  childParams: ((FlexboxLayout.LayoutParams) -> Unit)?,
                  fragmentManager: FragmentManager?,
                  owner: LifecycleOwner?) {
        if (list == null || itemEvent == null) {
            return
        }

        // A false result means the existing views were reused, so childParams is not applied to
        // them again.
        if (!bindChildren(flexboxLayout, list, pitchOnData, itemEvent, itemLayout, refresh, fragmentManager, owner)) {
            return
        }
        for (i in 0 until flexboxLayout.childCount) {
            val child = flexboxLayout.getChildAt(i)
            childParams?.invoke(child.layoutParams as FlexboxLayout.LayoutParams)
            // Reassigning the same mutated params object makes the view apply it and request a new
            // layout.
            child.layoutParams = child.layoutParams
        }
    }

    @JvmStatic
    fun bindChildren(flexboxLayout: FlexboxLayout, list: List<BottomTabItem>, pitchOnData: Set<BottomTabItem>?, event: ItemEventHandler<out BottomTabItem>, layoutId: Int, refresh: Boolean, fragmentManager: FragmentManager?, owner: LifecycleOwner?): Boolean {
        val childCount = flexboxLayout.childCount
        // For example, 3 children and a 4-item list force a full rebuild, while 4 children and 4
        // items without refresh take the reuse branch.
        if (childCount == 0 || refresh || childCount != list.size) {
            flexboxLayout.removeAllViews()
            for (item in list) {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(flexboxLayout.context), layoutId, flexboxLayout, true)
                binding.setVariable(event.eventVariableId, event)
                binding.setVariable(event.itemVariableId, item)
                // When pitchOnData is null the bound value is null rather than false.
                binding.setVariable(event.pitchVariableId, pitchOnData?.contains(item))
                if (fragmentManager != null) {
                    binding.setVariable(event.fragmentManagerVariableId, fragmentManager)
                }
                binding.root.tag = item
                // The owner argument is bound only when the layout's own context is a
                // LifecycleOwner.
                if (flexboxLayout.context is LifecycleOwner) {
                    binding.lifecycleOwner = owner
                }
            }
            return true
        } else {
            for (i in 0 until childCount) {
                val child = flexboxLayout.getChildAt(i)
                // Views are matched to items by index, and the tag is set first so that the
                // selection check below reads the new item.
                child.tag = list[i]
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(child)
                binding?.setVariable(event.itemVariableId, list[i])
                binding?.setVariable(event.pitchVariableId, pitchOnData?.contains(binding.root.tag))
            }
            return false
        }
    }
}
