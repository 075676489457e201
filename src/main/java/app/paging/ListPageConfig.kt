/*
 * Describes a data-bound list page as binding variable ids plus optional values, and turns them
 * into a DataBindingConfig. Implementers must supply the layout, default variable, item variable
 * and extra ids; every other id defaults to -1 and every other value to null.
 * createDataBindingConfig starts from layoutId and defaultVariableId and always adds the item
 * variable with the extra ids. It then adds each optional value under its own variable id.
 */
package app.paging

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import databinding.DataBindingConfig
import databinding.ViewModelBinder

interface ListPageConfig : ViewModelBinder {

    val defaultVariableId: Int

    val extraVariableIds: IntArray

    val layoutId: Int

    /**
     * If an implementer overrides pageFragment but not this id, the default -1 is what gets passed
     * as the variable id; the same pairing rule holds for the other optional ids.
     */
    val pageVariableId: Int
        get() = -1

    /**
     * Pairs a fragment class with the arguments Bundle for it.
     */
    val pageFragment: Pair<Class<out Fragment>, Bundle>?
        get() = null

    val itemDecorationVariableId: Int
        get() = -1

    val itemVariableId: Int

    val itemAnimatorVariableId: Int
        get() = -1

    val fragmentVariableId: Int
        get() = -1

    // Not named fragmentManager: Fragment's final getFragmentManager() would clash with its getter.
    val listFragmentManager: FragmentManager?
        get() = null

    val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    val itemAnimator: RecyclerView.ItemAnimator?
        get() = null

    val layoutManagerVariableId: Int
        get() = -1

    val layoutManager: RecyclerView.LayoutManager?
        get() = null

    // Optional parameters are only bound when they are present
    override fun createDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(
            layoutId,
            defaultVariableId
        )
        // The item variable is paired with the extra id array rather than with a value.
        config.addBindingParam(
            itemVariableId,
            extraVariableIds
        )
        if (pageFragment != null) {
            config.addBindingParam(
                pageVariableId,
                pageFragment
            )
        }
        if (listFragmentManager != null) {
            config.addBindingParam(
                fragmentVariableId,
                listFragmentManager
            )
        }
        if (itemDecoration != null) {
            config.addBindingParam(
                itemDecorationVariableId,
                itemDecoration
            )
        }
        if (itemAnimator != null) {
            config.addBindingParam(
                itemAnimatorVariableId,
                itemAnimator
            )
        }
        if (layoutManager != null) {
            config.addBindingParam(
                layoutManagerVariableId,
                layoutManager
            )
        }
        return config
    }

}
