/*
 * Binds the options screen: an included toolbar and a RecyclerView fed from four view-model
 * LiveData values (selected item, selected index, item list, toggle state) plus an indices array.
 * Each LiveData has its own observation slot, and a change in that slot sets one bit.
 * executeBindings takes and clears the bits and re-reads only the groups whose bits are set. It
 * passes those values to the RecyclerView through RecyclerBindings, then runs the toolbar's
 * pending bindings.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.settings_impl.options.OptionsViewModel;

import java.util.List;

import app.paging.ListItem;
import app.selvotro.RecyclerBindings;
import ad.scene.LayoutIds;
import settings3.BindingVariables;
import binding.LayoutToolBarBinding;

public class OptionsFragmentBinding extends OptionsListBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// There is one include, inside the root: the toolbar layout, which sits at index 2 of
		// mapBindings' array.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[]{"layout_tool_bar"}, new int[]{2}, new int[]{LayoutIds.layoutToolBar});
		sViewsWithIds = null;
	}

	public final LinearLayout rootLayout;
	public final LayoutToolBarBinding toolBarBinding;
	/**
	 * Bits: 0x1 slot 0 (selected item), 0x2 slot 1 (selected index), 0x4 slot 2 (item list), 0x8
	 * slot 3 (toggle state), 0x10 view model, 0x20 indices, 0x40 full refresh. The constructor's
	 * invalidateAll replaces the -1 start value with 0x40.
	 */
	public long mDirtyFlags = -1L;

	public OptionsFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public OptionsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Four local field slots hold the observed LiveData. Index 1 of mapBindings' array is the
		// RecyclerView, which the base class keeps.
		super(bindingComponent, root, 4
				, (RecyclerView) bindings[1]
		);
		toolBarBinding = (LayoutToolBarBinding) bindings[2];
		setContainedBinding(this.toolBarBinding);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		RecyclerView recyclerViewRef = recyclerView;
		recyclerViewRef.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// the included toolbar binding follows the same lifecycle
		this.toolBarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object data) {
		// Only the view model and indices ids are accepted. Any other id returns false.
		if (BindingVariables.viewModel == variableId) {
			setViewModel((OptionsViewModel) data);
		} else if (BindingVariables.indices == variableId) {
			setIndices((int[]) data);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Handles slot 2, which executeBindings fills with the item-list LiveData. Only a whole-value
	 * change sets bit 0x4.
	 */
	public final boolean onChangeDescriptionData(androidx.lifecycle.MutableLiveData field, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeSelectedOption(androidx.lifecycle.MutableLiveData<ListItem> field, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeCountData(androidx.lifecycle.MutableLiveData<Integer> field, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeVisibleData(androidx.lifecycle.MutableLiveData<Integer> field, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final OptionsViewModel viewModel = this.viewModel;
		final int[] indices = this.indices;

		@Nullable ListItem viewModelSelectedOptionG = null;
		int countData = 0;
		@Nullable List<ListItem> optionsViewModelItemListFGetValue = null;
		@Nullable LiveData<ListItem> viewModelSelectedOptionData = null;
		@Nullable LiveData<Integer> viewModelCountData = null;
		int optionsViewModelVisibleDataGetValueInt = 0;
		@Nullable LiveData<List<ListItem>> optionsViewModelItemListData = null;
		@Nullable Integer optionsViewModelCountDataGetValue = null;
		@Nullable Integer optionsViewModelVisibleDataGetValue = null;
		@Nullable LiveData<Integer> viewModelDescriptionData = null;

		if ((dirtyFlags & 0x7fL) != 0) {
			// 0x53 covers the selected item, selected index, view model or a full refresh.
			// Example: the selected item changes and sets 0x1. Only this group and setItemData
			// run; the list binding (0x74) and scrolling (0x58) are skipped.
			if ((dirtyFlags & 0x53L) != 0) {
				if (viewModel != null) {
					viewModelSelectedOptionData = viewModel.getSelectedItemLiveData();
					viewModelCountData = viewModel.getSelectedIndexLiveData();
				}
				// Re-registering keeps observation on the current view model's LiveData. Passing
				// null drops the old observation in that slot.
				updateLiveDataRegistration(0, viewModelSelectedOptionData);
				updateLiveDataRegistration(1, viewModelCountData);
				if (viewModelSelectedOptionData != null) {
					viewModelSelectedOptionG = viewModelSelectedOptionData.getValue();
				}
				if (viewModelCountData != null) {
					optionsViewModelCountDataGetValue = viewModelCountData.getValue();
				}
				// A null selected index becomes 0.
				countData = ViewDataBinding.safeUnbox(optionsViewModelCountDataGetValue);
			}
			// 0x74 covers the item list, indices, view model or a full refresh.
			if ((dirtyFlags & 0x74L) != 0) {
				if (viewModel != null) {
					optionsViewModelItemListData = viewModel.getItemsLiveData();
				}
				updateLiveDataRegistration(2, optionsViewModelItemListData);
				if (optionsViewModelItemListData != null) {
					optionsViewModelItemListFGetValue = optionsViewModelItemListData.getValue();
				}
			}
			// 0x58 covers the toggle state, view model or a full refresh. A null toggle value
			// unboxes to 0.
			if ((dirtyFlags & 0x58L) != 0) {
				if (viewModel != null) {
					viewModelDescriptionData = viewModel.getToggleStateLiveData();
				}
				updateLiveDataRegistration(3, viewModelDescriptionData);
				if (viewModelDescriptionData != null) {
					optionsViewModelVisibleDataGetValue = viewModelDescriptionData.getValue();
				}
				optionsViewModelVisibleDataGetValueInt = ViewDataBinding.safeUnbox(optionsViewModelVisibleDataGetValue);
			}
		}

		if ((dirtyFlags & 0x50L) != 0) {
			this.toolBarBinding.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0x58L) != 0) {
			// The toggle-state value, as an int, is passed to scrollToPosition as the position.
			RecyclerBindings.scrollToPosition(this.recyclerView, optionsViewModelVisibleDataGetValueInt);
		}
		if ((dirtyFlags & 0x74L) != 0) {
			// Binds the item list with the current indices and view model. The other arguments are
			// passed as null or false.
			RecyclerBindings.bindRecyclerView(this.recyclerView, optionsViewModelItemListFGetValue, null, false, indices, viewModel, null, null, null, null, null, null, null);
		}
		if ((dirtyFlags & 0x53L) != 0) {
			// Passes the selected index and the selected item to the RecyclerView.
			RecyclerBindings.setItemData(this.recyclerView, countData, viewModelSelectedOptionG);
		}
		ViewDataBinding.executeBindingsOn(this.toolBarBinding);
	}

	public void setIndices(@Nullable int[] indices) {
		this.indices = indices;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BindingVariables.indices);
		super.requestRebind();
	}

	public void setViewModel(@Nullable OptionsViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the toolbar also counts as pending here.
		return toolBarBinding.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// the 0x40 bit makes every binding run again
			mDirtyFlags = 0x40L;
		}
		// The toolbar is invalidated too, so a full refresh covers both bindings.
		this.toolBarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot numbers match the updateLiveDataRegistration calls: 0 selected item, 1 selected
		// index, 2 item list, 3 toggle state.
		switch (localFieldId) {
			case 0:
				return onChangeSelectedOption((androidx.lifecycle.MutableLiveData<ListItem>) object, fieldId);
			case 1:
				return onChangeCountData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
			case 2:
				return onChangeDescriptionData((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 3:
				return onChangeVisibleData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
		}
		return false;
	}
}
