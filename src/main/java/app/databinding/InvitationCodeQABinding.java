/*
 * Abstract base for a screen whose layout holds one FragmentContainerView. It keeps that container
 * and a slot for an InvitationCodeQAActivityModel that stays null until set, and passes its first
 * three constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAActivityModel;

public abstract class InvitationCodeQABinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public InvitationCodeQAActivityModel viewModel;

    public InvitationCodeQABinding(Object _bindingComponent, View _root, int localFieldCount,
            FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

}
