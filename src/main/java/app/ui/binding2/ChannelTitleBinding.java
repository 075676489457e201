/*
 * Abstract binding that holds one title string and a root view, with static helpers that bind an
 * existing view to the title layout; subclasses decide how setTitle reaches the screen.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import channel.ChannelConstants;

public abstract class ChannelTitleBinding extends ViewDataBinding {

    public final View rootView;

    protected String title;

    public ChannelTitleBinding(
            Object obj,
            View root,
            int localFieldCount,
            View rootView
    ) {
        super(obj, root, localFieldCount);
        this.rootView = rootView;
    }

    public static ChannelTitleBinding bind(View view) {
        // Uses the default binding component set in DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelTitleBinding bind(View root, Object component) {
        // The cast expects the view to have been inflated from ChannelConstants.titleLayout.
        return (ChannelTitleBinding) ViewDataBinding.bind(component, root, ChannelConstants.titleLayout);
    }

    public abstract void setTitle(String title);
    public String getTitle() { return title; }
}
