/*
 * Abstract base holding the seven views of a notification row and its three bindable variables,
 * which a subclass fills in and binds.
 */
package gr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import notification.NotificationItemModel;

import app.paging.ItemEventListener;

public abstract class ProfileItemBinding extends ViewDataBinding {


    public final ImageView mBackground;

    public final ImageView mFavorite;

    public final ConstraintLayout mRootLayout;

    public final CircleImageView mAvatar;

    public final TextView mSubtitle;

    public final TextView mTitle;

    public final View mDivider;

    /**
     * Count and listener are plain fields; the subclass setters assign them without scheduling a
     * rebind.
     */
    public int mCount;

    public ItemEventListener<NotificationItemModel> mItems;

    public NotificationItemModel mItem;

    /**
     * count goes to ViewDataBinding as the number of observable slots, and the subclass passes 0.
     */
    public ProfileItemBinding(Object component, View root, int count, ConstraintLayout rootLayout, CircleImageView avatar,
                              ImageView background, TextView title, TextView subtitle, ImageView favorite, View divider) {
        super(component, root, count);
        this.mRootLayout = rootLayout;
        this.mAvatar = avatar;
        this.mBackground = background;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mFavorite = favorite;
        this.mDivider = divider;
    }

}
