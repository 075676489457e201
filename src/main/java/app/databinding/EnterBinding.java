/*
 * Abstract binding for an enter view: holds the input field, icon and two text views, plus
 * selectedIndex and viewModel fields that stay null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.enter.EnterViewModel;

public abstract class EnterBinding extends ViewDataBinding {

    public final EditText input;

    public final ImageView icon;

    public final TextView primaryText;

    public final TextView secondaryText;

    public Integer selectedIndex;

    public EnterViewModel viewModel;

    /**
     * The int goes to ViewDataBinding as the count of observed local fields; the views arrive in
     * the order input, icon, primary text, secondary text.
     */
    public EnterBinding(Object obj, View view, int i, EditText editText, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.input = editText;
        this.icon = imageView;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }
}
