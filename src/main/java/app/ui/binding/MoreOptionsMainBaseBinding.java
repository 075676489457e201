/*
 * Abstract holder for the main more-options page. It has a title and rows for home, download,
 * history, subscriptions, settings, share and help; each row is a linear layout with an icon, and
 * every row except help also has a label. Fragment, fragment manager and view model variables are
 * there for a subclass to bind. The getters at the end return the same views under a second set of
 * names, so callers must follow that mapping; for example, getLlCast and getIvCast both hand out
 * parts of the history row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsMainViewModel;

public abstract class MoreOptionsMainBaseBinding extends ViewDataBinding {
    /**
     * Fragment, view model and fragment manager are plain fields, and nothing here requests a
     * rebind when they change.
     */
    public Fragment mFragment;
    public MoreOptionsMainViewModel mViewModel;
    public FragmentManager mFragmentManager;
    public final TextView titleText;
    public final ImageView iconHome;
    public final ImageView iconDownload;
    public final ImageView iconHistory;
    public final ImageView iconSubscriptions;
    public final ImageView iconSettings;
    public final ImageView iconShare;
    public final ImageView iconHelp;
    public final LinearLayout itemHome;
    public final LinearLayout itemDownload;
    public final LinearLayout itemHistory;
    public final LinearLayout itemSubscriptions;
    public final LinearLayout itemSettings;
    public final LinearLayout itemShare;
    public final LinearLayout itemHelp;
    public final TextView labelHome;
    public final TextView labelDownload;
    public final TextView labelHistory;
    public final TextView labelSubscriptions;
    public final TextView labelSettings;
    public final TextView labelShare;

    /**
     * Each view is stored in the field with the same parameter name. Argument order must match
     * this list, because several parameters share a type and a swap would not be caught at compile
     * time.
     */
    public MoreOptionsMainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView iconHome, ImageView iconDownload, ImageView iconHistory
        , ImageView iconSubscriptions, ImageView iconSettings, ImageView iconShare, ImageView iconHelp
        , LinearLayout itemHome, LinearLayout itemDownload, LinearLayout itemHistory
        , LinearLayout itemSubscriptions, LinearLayout itemSettings, LinearLayout itemShare
        , LinearLayout itemHelp, TextView labelHome, TextView labelDownload
        , TextView labelHistory, TextView labelSubscriptions, TextView labelSettings
        , TextView labelShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconHome = iconHome;
        this.iconDownload = iconDownload;
        this.iconHistory = iconHistory;
        this.iconSubscriptions = iconSubscriptions;
        this.iconSettings = iconSettings;
        this.iconShare = iconShare;
        this.iconHelp = iconHelp;
        this.itemHome = itemHome;
        this.itemDownload = itemDownload;
        this.itemHistory = itemHistory;
        this.itemSubscriptions = itemSubscriptions;
        this.itemSettings = itemSettings;
        this.itemShare = itemShare;
        this.itemHelp = itemHelp;
        this.labelHome = labelHome;
        this.labelDownload = labelDownload;
        this.labelSubscriptions = labelSubscriptions;
        this.labelSettings = labelSettings;
        this.labelShare = labelShare;
        this.labelHistory = labelHistory;
    }

    // The views under their layout ids (the fields above name them otherwise), as the main page reads them.
    public LinearLayout getLlCaption() { return itemDownload; }
    public LinearLayout getLlCast() { return itemHistory; }
    /**
     * Browser maps to the home row: getLlBrowser, getIvBrowser and getOpenInBrowser return the
     * home layout, icon and label.
     */
    public LinearLayout getLlBrowser() { return itemHome; }
    public TextView getPlayWithKodi() { return labelDownload; }
    public TextView getOpenInBrowser() { return labelHome; }
    /**
     * getLabelRepeat returns the history label, while getIvRepeat returns the subscriptions icon,
     * so the two repeat getters belong to different rows.
     */
    public TextView getLabelRepeat() { return labelHistory; }
    /**
     * Screen, timer and sound map to the settings, help and share icons respectively.
     */
    public ImageView getIvScreen() { return iconSettings; }
    public ImageView getIvCaption() { return iconDownload; }
    public ImageView getIvRepeat() { return iconSubscriptions; }
    public ImageView getIvTimer() { return iconHelp; }
    public ImageView getIvSound() { return iconShare; }
    public ImageView getIvCast() { return iconHistory; }
    public ImageView getIvBrowser() { return iconHome; }
}
