/*
 * Abstract base for a remind layout with an icon, a title and a subtitle, plus a RemindViewModel
 * slot that stays null until assigned. The constructor hands component, root and field count to
 * ViewDataBinding and keeps the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.remind.RemindViewModel;

public abstract class RemindBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public RemindViewModel viewModel;

    public RemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
