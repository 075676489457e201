/*
 * Abstract binding with a ConstraintLayout content root and a FragmentContainerView, both final
 * and set once by the constructor. It also has mutable fields for a Fragment, its FragmentManager
 * and a MoreOptionsDialogViewModel, which subclass setters fill in.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsDialogViewModel;

public abstract class MoreOptionsBindingBase extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final FragmentContainerView fragmentContainer;
    public Fragment mFragment;
    public FragmentManager mFragmentManager;
    public MoreOptionsDialogViewModel viewModel;

    public MoreOptionsBindingBase(Object obj, View view, int i, ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.fragmentContainer = fragmentContainerView;
    }
}
