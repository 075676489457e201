/*
 * Declares the binding for the channel profile section, exposing its joined-date text and divider
 * views and the ChannelAboutWrapper shown in them. The subclass setter fills viewModel and marks
 * it dirty, and the static methods bind an existing view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import channel.ChannelConstants;
import channel.about.ChannelAboutWrapper;

public abstract class ChannelProfileBinding extends ViewDataBinding {

    public final TextView joinedDate;

    /**
     * The subclass reads this in executeBindings to supply the view count and the joined date.
     */
    protected ChannelAboutWrapper viewModel;

    public final View divider;

    public ChannelProfileBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView joinedDate, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.joinedDate = joinedDate;
        this.divider = divider;
    }

    public abstract void setViewModel(ChannelAboutWrapper data);
    public ChannelAboutWrapper getViewModel() { return viewModel; }

    public static ChannelProfileBinding inflate(View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelProfileBinding inflate(View view, Object component) {
        return (ChannelProfileBinding) ViewDataBinding.bind(component, view, ChannelConstants.profileLayout);
    }
}
