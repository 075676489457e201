/*
 * Abstract base for an invitation-code layout with an edit text and a text view. It holds a click
 * listener and an InvitationCodeQAModel as variables whose setters a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAModel;

public abstract class InviteCodeQaBinding extends ViewDataBinding {

    public final EditText editText;

    @Nullable
    public View.OnClickListener listener; // BindingVariables.clickListener
    @Nullable
    public InvitationCodeQAModel viewModel; // BindingVariables.viewModel

    /**
     * Both views come from the subclass's mapBindings result. textView is declared after the
     * abstract methods but is still assigned here, as every final field must be.
     */
    public InviteCodeQaBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textView = textView;
    }

    // Abstract methods

    public abstract void setListener(@Nullable View.OnClickListener listener);

    public abstract void setViewModel(@Nullable InvitationCodeQAModel invitationCodeQAModel);

    public final TextView textView;
}
