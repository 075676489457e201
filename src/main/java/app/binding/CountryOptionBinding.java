/*
 * Base for a country option row binding: holds an image view and the current option, and exposes
 * lookups that attach a binding to an existing root view. How the option reaches the views is left
 * to the subclass setOption.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.music.LayoutIds;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessQuadeVexOption;

public abstract class CountryOptionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * CountryOptionBindingImpl.setOption writes this field; getOption only reads it back.
     */
    public IBusinessQuadeVexOption mOption;
    public CountryOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setOption(@Nullable IBusinessQuadeVexOption option);
    public IBusinessQuadeVexOption getOption() { return mOption; }

    @NonNull
    public static CountryOptionBinding inflate(@NonNull android.view.View root) {
        return inflateInternal(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CountryOptionBinding inflateInternal(@NonNull android.view.View root, @Nullable Object bindingComponent) {
        // Binds against LayoutIds.countryOption, so the root must come from that layout for the
        // cast to hold.
        return (CountryOptionBinding)bind(bindingComponent, root, LayoutIds.countryOption);
    }

    public static CountryOptionBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
