/*
 * Holds a root ConstraintLayout and three text views together with a DetailGuide model, leaving
 * setModel abstract for a subclass. Nothing here reads the model field or writes to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.alrinex.DetailGuide;

public abstract class SummaryBaseBinding extends ViewDataBinding {
	
	public final ConstraintLayout rootLayout;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView detailView;
	/**
	 * Public and unset by this class, so it stays null until a subclass or caller assigns it.
	 */
	public DetailGuide model;
	
	public SummaryBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
		super(obj, view, i);
		this.rootLayout = constraintLayout;
		this.titleView = textView;
		this.subtitleView = textView2;
		this.detailView = textView3;
	}
	
	public abstract void setModel(@Nullable DetailGuide detailGuide);
}
