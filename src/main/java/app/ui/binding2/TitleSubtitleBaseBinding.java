/*
 * Shared base for the title and subtitle binding: it keeps both text views, plus the shelf item
 * and visibility flag that the subclass's setters store. The static bind helpers attach a binding
 * to an existing view, using the title-subtitle layout id and the default component unless one is
 * given. The cast fails if that layout yields another binding class.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import channel.ChannelConstants;
import channel.items2.ShelfItemsWrapper;
import androidx.databinding.DataBindingUtil;

public abstract class TitleSubtitleBaseBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;
    protected ShelfItemsWrapper item;
    public Boolean visible;

    public abstract void setItem(ShelfItemsWrapper shelfItemsWrapper);
    public ShelfItemsWrapper getItem() { return item; }

    public abstract void setVisible(Boolean bool);

    public TitleSubtitleBaseBinding(Object obj, View root, int i, TextView textView, TextView textView2) {
        super(obj, root, i);
        this.subtitleView = textView;
        this.titleView = textView2;
    }

    public static TitleSubtitleBaseBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleSubtitleBaseBinding bindWithComponent(View view, Object obj) {
        return (TitleSubtitleBaseBinding) ViewDataBinding.bind(obj, view, ChannelConstants.titleSubtitleLayout);
    }
}
