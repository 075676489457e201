/*
 * Holds the views of a reply-thread header row: an avatar, an icon, four text views, two
 * ConstraintLayouts and a nested CommentHeaderBinding, all fixed at construction. A concrete
 * subclass supplies setThread, which takes the ReplyHeaderModel that the threadModel field holds.
 * The inflate methods are the entry point: the three-argument form fills in the library's default
 * binding component and defers to the four-argument form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.comment.notification.ReplyHeaderModel;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

/**
 * Abstract so that the layout-specific subclass decides how a ReplyHeaderModel is turned into view
 * values.
 */
public abstract class CommentThreadItemBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;
    public final CircleImageView avatarImage;
    public final ImageView iconImage;
    public final AppCompatTextView authorText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView dateText;
    /**
     * A binding for an included layout rather than a plain view, so its own pending work and
     * lifecycle belong to it.
     */
    public final CommentHeaderBinding actionsLayout;
    public final ConstraintLayout bottomLayout;

    /**
     * The model last given to the row; it is null until a thread is set.
     */
    public ReplyHeaderModel threadModel;

    /**
     * The third argument is handed straight to ViewDataBinding, and each view argument is stored
     * once in a final field.
     */
    public CommentThreadItemBinding(
            Object component,
            View root,
            int variable,
            ConstraintLayout containerLayout,
            CircleImageView avatarImage,
            ImageView iconImage,
            AppCompatTextView authorText,
            TextView titleText,
            TextView subtitleText,
            TextView countText,
            TextView dateText,
            CommentHeaderBinding actionsLayout,
            ConstraintLayout bottomLayout
    ) {
        super(component, root, variable);
        this.containerLayout = containerLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.authorText = authorText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.actionsLayout = actionsLayout;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Uses DataBindingUtil's default component, so callers that have no component of their own get
     * the same behaviour as the four-argument form.
     */
    @NonNull
    public static CommentThreadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attach) {
        return inflate(inflater, group, attach, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static CommentThreadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
                                                   boolean attach, @Nullable Object component) {
        // Inflates layout R.layout.list_notification_replies_header and casts the result, so that layout must produce a binding
        // of this type. The result may be null.
        return (CommentThreadItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_notification_replies_header, group, attach, component);
    }

    /**
     * Implementations are expected to keep threadModel in step and schedule a rebind.
     */
    public abstract void setThread(@Nullable ReplyHeaderModel threadModel);

}
