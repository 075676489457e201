/*
 * Fills a comment thread row from a ReplyHeaderModel and routes taps on two of its areas back to
 * the model's listeners. setThread stores the model and marks a dirty bit. executeBindings later
 * copies the channel image, thumbnail, info text, like count and channel info into the views,
 * while onItemClick reads whatever model is current at tap time. An included actions binding is
 * kept in step: lifecycle owner, invalidation, pending checks and execution all pass through to
 * it. In mDirtyFlags, bit 1 marks a change in that included binding, 2 a new thread model and 4 a
 * full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.TextBindingAdapter;
import app.ui.listeners.ClickListener;
import app.ui3.ImageViewKt;

import app.comment.notification.ReplyHeaderModel;
import comment.CommentHeaderModel;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public class CommentThreadItemBindingImpl extends CommentThreadItemBinding implements ClickListener.ClickCallback {
	public static final IncludedLayouts sIncludes = new IncludedLayouts(11);
	public static final SparseIntArray sViewsWithIds;
	
	static {
		// The root at index 0 includes list_comments_header, and its binding is stored at index 8
		// of the 11-slot array built by mapBindings.
		sIncludes.setIncludes(0, new String[]{"list_comments_header"}, new int[]{8}, new int[]{R.layout.list_comments_header});
		sViewsWithIds = new SparseIntArray();
		// These two views are found by id rather than by tag, and they land at indices 9 and 10.
		sViewsWithIds.put(R.id.tv_content, 9);
		sViewsWithIds.put(R.id.tv_dislike, 10);
	}
	
	/**
	 * Both listeners call back into onItemClick, with ids 1 and 2 telling the two clickable areas
	 * apart.
	 */
	public final View.OnClickListener onItemClickListener;
	public final View.OnClickListener onActionClickListener;
	public long mDirtyFlags;
	public final LinearLayout rootLayout;
	
	public CommentThreadItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
	}
	
	public CommentThreadItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
		super(dataBindingComponent, view, 1, (ConstraintLayout) objectArr[4], (CircleImageView) objectArr[5], (ImageView) objectArr[2], (AppCompatTextView) objectArr[9], (TextView) objectArr[10], (TextView) objectArr[3], (TextView) objectArr[7], (TextView) objectArr[6], (CommentHeaderBinding) objectArr[8], (ConstraintLayout) objectArr[1]);
		// The -1 is overwritten by invalidateAll at the end of this constructor, which sets the
		// flags to 4.
		this.mDirtyFlags = -1;
		this.containerLayout.setTag( null);
		this.avatarImage.setTag( null);
		this.iconImage.setTag( null);
		this.rootLayout = (LinearLayout) objectArr[0];
		this.rootLayout.setTag( null);
		this.subtitleText.setTag( null);
		this.countText.setTag( null);
		this.dateText.setTag( null);
		// Makes this binding the parent of the included actions binding, instead of clearing a tag
		// as is done for the plain views.
		setContainedBinding(this.actionsLayout);
		this.bottomLayout.setTag( null);
		setRootTag(view);
		this.onItemClickListener = new ClickListener(this, 1);
		this.onActionClickListener = new ClickListener(this, 2);
		invalidateAll();
	}
	
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so that the included binding observes with the same owner as this one.
		this.actionsLayout.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean setVariable(int i, @Nullable Object obj) {
		boolean z = true;
		// Only id 50 is accepted. Any other id returns false, telling the caller that this binding
		// has no such variable.
		if (50 == i) {
			setThread((ReplyHeaderModel) obj);
		} else {
			z = false;
		}
		return z;
	}
	
	@Override
	public void setThread(@Nullable ReplyHeaderModel replyHeaderModel) {
		this.threadModel = replyHeaderModel;
		synchronized (this) {
			// Bit 2 makes the next executeBindings copy the model's values into the views. The
			// click listeners are not reattached.
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(50);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long j;
		String str;
		String str2;
		String str3;
		String str4;
		String str5;
		synchronized (this) {
			// The flags are read and cleared under the lock. A change made during the rest of this
			// method therefore sets new bits and schedules another pass instead of being lost.
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		ReplyHeaderModel replyHeaderModel = this.threadModel;
		// With neither bit 2 nor bit 4 set, or with no model, all five strings stay null. For
		// example, setThread gives j=2 and 2&6=2, so a non-null model's values are read. A null
		// model still reaches the view updates below, which then receive nulls.
		if ((j & 6) == 0 || replyHeaderModel == null) {
			str = null;
			str2 = null;
			str3 = null;
			str4 = null;
			str5 = null;
		} else {
			str3 = replyHeaderModel.getChannelInfo();
			str = replyHeaderModel.getFormattedLikeCount();
			str2 = replyHeaderModel.getInfoText();
			str5 = replyHeaderModel.getInfoThumbnail();
			str4 = replyHeaderModel.getChannelImage();
		}
		// Listeners are attached only on a full invalidation (bit 4), which the constructor
		// triggers. The listener fields are final, so they never need attaching again.
		if ((4 & j) != 0) {
			this.containerLayout.setOnClickListener(this.onActionClickListener);
			this.bottomLayout.setOnClickListener(this.onItemClickListener);
		}
		if ((j & 6) != 0) {
			// The same placeholder drawable is passed for both drawable arguments. The thumbnail
			// below follows the same pattern with its own placeholder.
			ImageViewKt.loadImage(this.avatarImage, str4, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.avatar_placeholder), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.avatar_placeholder), 0, 0, false);
			ImageViewKt.loadImage(this.iconImage, str5, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.icon_placeholder), AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.icon_placeholder), 0, 0, false);
			TextBindingAdapter.setText(this.subtitleText, str2);
			this.countText.setText(str);
			this.dateText.setText(str3);
		}
		// Runs on every pass, even when only bit 1 was set, so pending work in the included
		// binding is still applied.
		ViewDataBinding.executeBindingsOn(this.actionsLayout);
	}
	
	public final boolean onChangeHeader(CommentHeaderBinding commentHeaderBinding, int i) {
		// Only property id 0 marks bit 1. Other property ids return false and cause no rebind.
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		return true;
	}
	
	// Callback id 1 comes from bottomLayout, id 2 from containerLayout.
	@Override
	public final void onItemClick(int i, View view) {
		if (i != 1) {
			if (i == 2) {
				ReplyHeaderModel replyHeaderModel = this.threadModel;
				if (replyHeaderModel != null) {
					CommentHeaderModel.HeaderListener headerListener = replyHeaderModel.getListener();
					if (headerListener != null) {
						headerListener.onHeaderClick();
					}
				}
			}
		} else {
			ReplyHeaderModel replyHeaderModel = this.threadModel;
			if (replyHeaderModel != null) {
				ReplyHeaderModel.ReplyHeaderListener headerListener = replyHeaderModel.getListener();
				if (headerListener != null) {
					headerListener.onHeaderInfoClick();
				}
			}
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending while this binding has unapplied bits or the included binding still has work
			// to do.
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.actionsLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so bits 1 and 2 are replaced by 4. Since 4 is in the 6
			// mask, the model values are still rebound on the next pass.
			this.mDirtyFlags = 4;
		}
		this.actionsLayout.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		// Local field id 0, the included header binding, is the only one handled.
		if (i != 0) {
			return false;
		}
		return onChangeHeader((CommentHeaderBinding) obj, i2);
	}
}
