package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/** Base of the clickable text row (layout_vip_club_rules): its container, text and listener. */
public abstract class ClickableTextBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    protected View.OnClickListener clickListener;
    protected String text;

    protected ClickableTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setListener(View.OnClickListener listener);

    public abstract void setText(String text);
}
