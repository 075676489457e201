/*
 * Declares the button and list views of the section footer layout, and static bind methods that
 * attach to an already inflated root under the sectionFooter layout id. SectionFooterBinding
 * supplies these views from its ID-mapped slots.
 */
package subscription.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SectionFooterBindingBase extends ViewDataBinding {



    public SectionFooterBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Button button
        , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(bindingComponent, root, localFieldCount);
                this.button = button;
                this.list = list;
    }
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

	/**
	 * Uses the app-wide default component.
	 */
	public static subscription.binding.SectionFooterBindingBase bind(@androidx.annotation.NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static subscription.binding.SectionFooterBindingBase bind(@androidx.annotation.NonNull View root, @Nullable Object bindingComponent) {
        // The binding found for root under the sectionFooter layout id is cast to this base type.
        return (subscription.binding.SectionFooterBindingBase)ViewDataBinding.bind(bindingComponent, root, ui.route.LayoutIds.sectionFooter);
    }
}
