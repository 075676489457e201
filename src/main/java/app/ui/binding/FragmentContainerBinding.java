/*
 * Exposes the single FragmentContainerView of its layout so callers can host fragments in it; the
 * constructor stores that view and passes the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    public final FragmentContainerView container;

    public FragmentContainerBinding(Object obj, View view, int i, FragmentContainerView fragmentContainerView) {
        super(obj, view, i);
        this.container = fragmentContainerView;
    }
}
