/*
 * Builds a DataBindingConfig for a flex item from the implementer's item layout, optional
 * child-params lambda and fragment manager. Each value is keyed under a variable id, and all ids
 * except childParamsVariableId default to FeedbackVariables constants.
 */
package app.flexbox

import ad.scene.FeedbackVariables
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.flexbox.FlexboxLayout
import databinding.DataBindingConfig
import databinding.ViewModelBinder

interface FlexItemConfig : ViewModelBinder {
    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ownerVariableId, itemVariableId).apply {
            addBindingParam(layoutVariableId, itemLayout)
            // Child params and the fragment manager are added only when non-null, and an
            // implementer that is also a LifecycleOwner passes itself as the lifecycle owner.
            childParams?.let { addBindingParam(childParamsVariableId, it) }
            getFragmentManager()?.let { addBindingParam(fragmentManagerVariableId, it) }
            if (this@FlexItemConfig is LifecycleOwner) {
                addBindingParam(FeedbackVariables.lifecycleOwner, this@FlexItemConfig)
            }
        }
    }

    /** The fragments that implement this answer with their own fragment manager (Fragment.getFragmentManager). */
    fun getFragmentManager(): FragmentManager?

    @get:LayoutRes
    val itemLayout: Int

    val childParams: ((FlexboxLayout.LayoutParams) -> Unit)?

    val ownerVariableId: Int
        get() = FeedbackVariables.owner

    val itemVariableId: Int
        get() = FeedbackVariables.item

    /**
     * Has no default getter, so every implementer must supply this id even when childParams is
     * null.
     */
    val childParamsVariableId: Int

    val layoutVariableId: Int
        get() = FeedbackVariables.itemLayout

    val fragmentManagerVariableId: Int
        get() = FeedbackVariables.fragmentManager
}
