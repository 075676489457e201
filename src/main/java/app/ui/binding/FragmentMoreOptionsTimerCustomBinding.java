/*
 * Abstract data-binding base for a custom timer layout with two WheelView pickers, hour and minute
 * labels, a title, a back icon and two confirm texts. A subclass constructor finds the views and
 * passes them in, and they are kept as final fields. The fragment, fragmentManager and viewModel
 * fields start null and are filled by the subclass setters that setVariable calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wheelview.WheelView;

import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsTimerCustomViewModel;

public abstract class FragmentMoreOptionsTimerCustomBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvConfirmBottom;
    public final TextView tvConfirmTop;
    public final TextView tvHour;
    public final TextView tvMin;
    public final TextView tvTitle;
    public final View vSelectDecor;
    public final LinearLayout wheelLayout;
    public final WheelView wvHour;
    public final WheelView wvMin;
    public Fragment fragment;
    public FragmentManager fragmentManager;
    public MoreOptionsTimerCustomViewModel viewModel;

    /**
     * Subclasses map binding slots onto this parameter order, so reordering parameters would hand
     * each field the wrong view.
     */
    public FragmentMoreOptionsTimerCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack2, TextView tvConfirmBottom2, TextView tvConfirmTop2, TextView tvHour2, TextView tvMin2, TextView tvTitle2, View vSelectDecor2, LinearLayout wheelLayout2, WheelView wvHour2, WheelView wvMin2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack2;
        this.tvConfirmBottom = tvConfirmBottom2;
        this.tvConfirmTop = tvConfirmTop2;
        this.tvHour = tvHour2;
        this.tvMin = tvMin2;
        this.tvTitle = tvTitle2;
        this.vSelectDecor = vSelectDecor2;
        this.wheelLayout = wheelLayout2;
        this.wvHour = wvHour2;
        this.wvMin = wvMin2;
    }
}
