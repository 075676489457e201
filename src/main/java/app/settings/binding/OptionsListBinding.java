/*
 * Abstract base for the options screen binding. It keeps the RecyclerView passed in by the
 * subclass constructor, plus the bindable indices and view model that the subclass setters write
 * and its executeBindings reads.
 */
package app.settings.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.settings_impl.options.OptionsViewModel;

public abstract class OptionsListBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@Bindable
	public int[] indices;
	@Bindable
	public OptionsViewModel viewModel;
	public OptionsListBinding(Object _bindingComponent, View _root, int localFieldCount
	, RecyclerView recyclerView
	) {
		super(_bindingComponent, _root, localFieldCount);
		this.recyclerView = recyclerView;
	}
}
