/*
 * Abstract data-binding base for the mini player overlay. It holds a background view, a layout
 * with thumbnail space, title and channel texts, and play/pause, queue and close buttons. A
 * subclass constructor passes the views in as final fields. The static bind methods turn an
 * inflated view of the mini-player layout into a binding through ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public abstract class OverlayPlayerBaseBinding extends ViewDataBinding {
    public final View overlayBackground;
    public final LinearLayout buttonsLayout;
    public final TextView channelTextView;
    public final ImageButton closeButton;
    public final RelativeLayout overlayLayout;
    public final LinearLayout metadataLayout;
    public final ImageButton playPauseButton;
    public final ImageButton queueButton;
    public final View thumbnailSpace;
    public final TextView titleTextView;

    /**
     * Subclasses map binding slots onto this parameter order, which is not the slot order:
     * buttonsLayout is second here but comes from slot 7 in OverlayPlayerBinding.
     */
    public OverlayPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlayBackground2, LinearLayout buttonsLayout2, TextView channelTextView2, ImageButton closeButton2, RelativeLayout overlayLayout2, LinearLayout metadataLayout2, ImageButton playPauseButton2, ImageButton queueButton2, View thumbnailSpace2, TextView titleTextView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayBackground = overlayBackground2;
        this.buttonsLayout = buttonsLayout2;
        this.channelTextView = channelTextView2;
        this.closeButton = closeButton2;
        this.overlayLayout = overlayLayout2;
        this.metadataLayout = metadataLayout2;
        this.playPauseButton = playPauseButton2;
        this.queueButton = queueButton2;
        this.thumbnailSpace = thumbnailSpace2;
        this.titleTextView = titleTextView2;
    }

    /**
     * Uses the default component stored in DataBindingUtil, so binding adapters configured there
     * apply to this binding.
     */
    public static OverlayPlayerBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component; the one-argument bind passes
     * DataBindingUtil's default component into it.
     */
    @Deprecated
    public static OverlayPlayerBaseBinding bind(View view, Object component) {
        // ViewDataBinding.bind looks up the binding class by layout video_detail_mini_player. The view must come from
        // that layout, or the cast fails.
        return (OverlayPlayerBaseBinding) ViewDataBinding.bind(component, view, R.layout.video_detail_mini_player);
    }
}
