/*
 * Abstract base for an invitation-code layout with one text view. It holds a click listener and an
 * InvitationCodeQAModel whose setters a subclass supplies; the subclass stores into these fields
 * and schedules its own rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAModel;

public abstract class InviteCodeQaSimpleBinding extends ViewDataBinding {

    public final TextView textView;

    @Nullable
    public View.OnClickListener listener; // BindingVariables.onClickListener
    @Nullable
    public InvitationCodeQAModel viewModel; // BindingVariables.viewModel

    /**
     * The text view is found by the subclass's mapBindings call and stays fixed for the life of
     * the binding.
     */
    public InviteCodeQaSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    // Abstract methods

    public abstract void setListener(@Nullable View.OnClickListener listener);

    public abstract void setViewModel(@Nullable InvitationCodeQAModel invitationCodeQAModel);

}
