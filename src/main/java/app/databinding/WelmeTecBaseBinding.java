/*
 * Abstract base holding four public variables: a LifecycleOwner stored as clickHandler, a view
 * model, a flexbox layout-params callback and a position.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

public abstract class WelmeTecBaseBinding extends ViewDataBinding {

    public LifecycleOwner clickHandler;
    public WelmeTecViewModel fansViewModel;


    public Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsFunction;
    public Integer position;

    /**
     * Leaves all four variables null until they are assigned.
     */
    public WelmeTecBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
