/*
 * Base for the music charts header binding: holds a title text view, an icon view and a view
 * model, and binds an existing root view against LayoutIds.musicCharts.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.music.LayoutIds;

import com.ixvonex.module.music_impl.sub_page.viewmodel.MusicChartsViewModel;

public abstract class MusicChartsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * No getter or abstract setter is declared for this; MusicChartsBindingImpl.setViewModel
     * writes it directly.
     */
    public MusicChartsViewModel mViewModel;
    public MusicChartsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , AppCompatImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @NonNull
    public static MusicChartsBinding inflate(@NonNull android.view.View root) {
        // Binds the given root view with the default component rather than inflating a new one.
        return inflateInternal(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MusicChartsBinding inflateInternal(@NonNull android.view.View root, @Nullable Object bindingComponent) {
        return (MusicChartsBinding)bind(bindingComponent, root, LayoutIds.musicCharts);
    }

    public static MusicChartsBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
