/*
 * Abstract holder for a layout with five fragment container views, kept as final fields, plus a
 * public view model field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;

public abstract class FansPagerBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer1;

    public final FragmentContainerView fragmentContainer2;

    public final FragmentContainerView fragmentContainer3;

    public final FragmentContainerView fragmentContainer4;

    public final FragmentContainerView fragmentContainer5;


    /**
     * The constructor does not set this, so it stays null until assigned from outside.
     */
    public WelmeTecViewModel fansViewModel;


    public FansPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentContainerView fragmentContainer1, FragmentContainerView fragmentContainer2, FragmentContainerView fragmentContainer3
            , FragmentContainerView fragmentContainer4, FragmentContainerView fragmentContainer5) {
        // The local field count sizes the set of observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer1 = fragmentContainer1;
        this.fragmentContainer2 = fragmentContainer2;
        this.fragmentContainer3 = fragmentContainer3;
        this.fragmentContainer4 = fragmentContainer4;
        this.fragmentContainer5 = fragmentContainer5;
    }
}
