/*
 * Abstract holder for the help page binding: it keeps the ImageView from the layout plus the
 * HelpViewModel and owner variables, which HelpBindingImpl sets and reads when rebinding.
 */
package feedback.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.feedback_impl.page.help.HelpViewModel;

public abstract class HelpBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;
    // variables
    public HelpViewModel viewModel;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public HelpBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
