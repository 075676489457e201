/*
 * Abstract holder for a channel row with a round avatar, title and subtitle texts, a button and a
 * container. The static bind methods attach it to a view that has already been inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

import androidx.databinding.DataBindingUtil;

public abstract class AvatarItemBinding extends ViewDataBinding {

        public final Button button;
        public final TextView titleText;
        public final TextView subtitleText;
        public final LinearLayout container;
        public final CircleImageView avatar;

        /**
         * Only stores the passed views in final fields; the three leading arguments go straight to
         * ViewDataBinding.
         */
        public AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                , Button button, TextView titleText, TextView subtitleText, LinearLayout container, CircleImageView avatar) {
                super(_bindingComponent, _root, _localFieldCount);
                this.button = button;
                this.titleText = titleText;
                this.subtitleText = subtitleText;
                this.container = container;
                this.avatar = avatar;
        }

        public static AvatarItemBinding bind(View view) {
                // Falls back to the default binding component held by DataBindingUtil.
                return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static AvatarItemBinding bind(View view, Object component) {
                // The cast holds only if the view was inflated from the
                // item_video_detail_channel_section layout.
                return (AvatarItemBinding)bind(component, view, R.layout.item_video_detail_channel_section);
        }
}
