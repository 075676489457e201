/*
 * Abstract binding for a slim video row with a thumbnail, three text views and a divider, all
 * fixed at construction. Subclasses implement setters for a selected flag, a video and a title.
 * Those setters store values in the fields below for use by executeBindings. The two-argument bind
 * passes the slim video item layout id to the library to obtain the row's binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo;

import app.music.LayoutIds;

public abstract class VideoItemBinding extends ViewDataBinding {
    public final AppCompatImageView thumbnail;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView durationView;
    public final View divider;

    /**
     * These are plain backing fields. The getters read them without scheduling any rebind.
     */
    public Boolean mSelected;
    public IBusinessVideo mVideo;
    public String mTitle;

    public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView thumbnail, TextView titleView, TextView subtitleView, TextView durationView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.divider = divider;
    }

    public abstract void setSelected(Boolean selected);
    public Boolean getSelected() { return mSelected; }

    public abstract void setVideo(IBusinessVideo video);
    public IBusinessVideo getVideo() { return mVideo; }

    public abstract void setTitle(String title);
    public String getTitle() { return mTitle; }

    public static VideoItemBinding bind(View view) {
        // Uses the library's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static VideoItemBinding bind(View view, Object component) {
        return (VideoItemBinding) ViewDataBinding.bind(component, view, LayoutIds.slimVideoItem);
    }

}
