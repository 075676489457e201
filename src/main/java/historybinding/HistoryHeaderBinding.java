/*
 * Abstract binding base for the item_history_header layout: it holds the clear and option text
 * views, a logo image and a progress bar, and keeps a VideoProxy item and an int position that
 * subclasses set through setItem and setPosition. The static bind helpers attach it to a view
 * inflated from that layout.
 */
package historybinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import history.R;
import app.proxy.VideoProxy;

public abstract class HistoryHeaderBinding extends ViewDataBinding {

    public final TextView clearButton;

    public final ImageView historyLogo;

    public final TextView optionButton;

    public final ProgressBar pullProgressBar;

    public VideoProxy mItem;

    /**
     * An int, so it reads 0 until first set.
     */
    public int mPosition;

    public HistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clearButton, ImageView historyLogo, TextView optionButton, ProgressBar pullProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.historyLogo = historyLogo;
        this.optionButton = optionButton;
        this.pullProgressBar = pullProgressBar;
    }

    public static HistoryHeaderBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryHeaderBinding bind(View view, Object obj) {
        return (HistoryHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.item_history_header);
    }

    public abstract void setItem(VideoProxy videoProxy);

    public abstract void setPosition(int i);
}
