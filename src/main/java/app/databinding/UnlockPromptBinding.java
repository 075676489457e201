/*
 * Abstract binding for an unlock prompt: holds an icon and title, message and action text views,
 * plus a viewModel field that stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.unlock_prompt.UnlockPromptViewModel;

public abstract class UnlockPromptBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView title;

    public final TextView message;

    public final TextView action;

    public UnlockPromptViewModel viewModel;

    /**
     * The int goes to ViewDataBinding as the count of observed local fields.
     */
    public UnlockPromptBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.icon = imageView;
        this.title = textView;
        this.message = textView2;
        this.action = textView3;
    }
}
