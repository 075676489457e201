/*
 * Abstract data binding base holding a guideline, two text views and a public VelleNorViewModel
 * field. The concrete subclass passes the views into the constructor and stores the view model
 * from its setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.banner.friend.VelleNorViewModel;

public abstract class VelleNorBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.TextView inviteCodeView;
    public final TextView inviteLabelView;
    // variables
    public VelleNorViewModel viewModel;

    public VelleNorBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView inviteCodeView
        , android.widget.TextView inviteLabelView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.inviteCodeView = inviteCodeView;
        this.inviteLabelView = inviteLabelView;
    }

}
