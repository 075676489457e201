/*
 * Abstract base that only holds four nullable binding variables for a subclass: a user bean, a
 * fragment manager, a visibility flag and an event handler for the bean. It adds no setters or
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.flexbox.ItemEventHandler;
import app.fans3.WelmeTecBean;

public abstract class FragmentHostBinding extends ViewDataBinding {

    @Nullable
    public WelmeTecBean viewModel; // BindingVariables.user
    @Nullable
    public FragmentManager fragmentManager; // BindingVariables.fragmentManager
    @Nullable
    public Boolean visible; // BindingVariables.visible
    @Nullable
    public ItemEventHandler<WelmeTecBean> viewModelLiveData; // BindingVariables.userLiveData

    public FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
