/*
 * Holds the views of the comment_header_base layout together with a CommentReplyHeader model. The
 * static inflate methods build an instance through the data binding inflater, using the default
 * component. setModel is left abstract for a subclass. getModel only returns the model field,
 * which stays null until something assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import comment.CommentReplyHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public abstract class CommentHeaderBaseBinding extends ViewDataBinding {
	
	public final ConstraintLayout rootLayout;
	public final CircleImageView avatarView;
	public final AppCompatTextView titleText;
	public final TextView subtitleText;
	public final TextView firstDetailText;
	public final TextView secondDetailText;
	/**
	 * Binding of an included layout nested in this one, so the views inside that layout are
	 * reached through it rather than as direct fields here.
	 */
	public final CommentHeaderBinding header;
	protected CommentReplyHeader model;
	
	public CommentHeaderBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, CircleImageView circleImageView, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, TextView textView3, CommentHeaderBinding commentHeaderBinding) {
		super(obj, view, i);
		this.rootLayout = constraintLayout;
		this.avatarView = circleImageView;
		this.titleText = appCompatTextView;
		this.subtitleText = textView;
		this.firstDetailText = textView2;
		this.secondDetailText = textView3;
		this.header = commentHeaderBinding;
	}
	
	/**
	 * The boolean says whether the inflated view is attached to viewGroup. viewGroup may be null,
	 * in which case there is no parent to attach to.
	 */
	public static CommentHeaderBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
		return inflateWithComponent(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static CommentHeaderBaseBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
		// The result is cast, so a binding of a class that does not extend this one raises
		// ClassCastException.
		return (CommentHeaderBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.comment_header_base, viewGroup, z, obj);
	}
	
	public abstract void setModel(@Nullable CommentReplyHeader header);
	public CommentReplyHeader getModel() { return model; }
}
