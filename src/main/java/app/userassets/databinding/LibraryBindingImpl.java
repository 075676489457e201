/*
 * Binds the library page by placing a fragment into the container FrameLayout. The view model
 * supplies a tag and a LiveData holding the fragment class. Each setter, a change in that
 * LiveData, and invalidateAll sets one dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock and registers the LiveData as local field 0, so later changes
 * return through onFieldChange. It then calls FragmentKt.replaceFragment with the current class,
 * tag and fragment manager.
 */
package app.userassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;

import app.ui3.FragmentKt;
import androidx.fragment.app.Fragment;

import com.ixvonex.module.user_assets_impl.page.library.LibraryViewModel;


import userassets.LibraryBindingIds;

public class LibraryBindingImpl extends LibraryBindingBase
{
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEWS_WITH_IDS;

	/**
	 * Bit 1 means the LiveData changed, 2 the view model was set, 4 the fragment manager was set,
	 * and 8 a full invalidate.
	 */
	public long dirtyFlags;

	public LibraryBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
	}

	public LibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 1, (FrameLayout) bindings[0]);
		// Starts with all bits set; invalidateAll below replaces this with 8.
		dirtyFlags = -1L;
		container.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	//bind function that separate to set[TYPE] function
	@Override
	public boolean setVariable(int viewId, Object value)
	{
		if(LibraryBindingIds.viewModel == viewId)
			setViewModel((LibraryViewModel) value);
		else if(LibraryBindingIds.fragmentManager == viewId)
			setFragmentManager((FragmentManager) value);
		else
			return false;

		return true;
	}
	//check state change
	@Override
	public boolean onFieldChange(int uselessValue, Object objFieldTriggeredChange, int fieldIndex)
	{
		// Only local field 0, the fragment-class LiveData, is handled. Other ids return false and
		// cause no rebind.
		switch(uselessValue)
		{
			case 0: return onFieldChangeFlag((LiveData) objFieldTriggeredChange, fieldIndex);
			default: return false;
		}
	}

	public final boolean onFieldChangeFlag(LiveData unused_obj, int fieldIndex)
	{
		if(fieldIndex == LibraryBindingIds.all)
		{
			synchronized(this)
			{
				// Returning true lets ViewDataBinding schedule a rebind for this change.
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	public void setFragmentManager(FragmentManager fragmentManager)
	{
		this.fragmentManager = fragmentManager;
		synchronized(this)
		{
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(LibraryBindingIds.fragmentManager);
		super.requestRebind();
	}

	public void setViewModel(LibraryViewModel viewModel)
	{
		libraryViewModel = viewModel;
		synchronized(this)
		{
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(LibraryBindingIds.viewModel);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags;
		synchronized(this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		LiveData fragmentClassOrigin;
		String tagInfo = null;
		Class<? extends Fragment> fragmentClass = null;
		LibraryViewModel viewModelCallByFields = this.libraryViewModel;
		FragmentManager fragmentManager = this.fragmentManager;
		// Mask 0xf covers all four bits, so any setter, LiveData change or invalidate reruns the
		// block. For example, setViewModel then setFragmentManager before a frame gives 2|4 = 6,
		// and one pass handles both.
		long viewModelUpdatedState = dirtyFlags & 0xfL;
		if(viewModelUpdatedState != 0L)
		{
			// A null view model leaves the tag and class null and unregisters local field 0.
			if(viewModelCallByFields != null)
			{
				tagInfo = viewModelCallByFields.getTagInfo();
				fragmentClassOrigin = viewModelCallByFields.getFragmentClass();
			} else
				fragmentClassOrigin = null;
			// local field 0, reported back through z0
			updateLiveDataRegistration(0, fragmentClassOrigin);

			// The LiveData's value is cast unchecked to a Fragment class; a null value stays null.
			if(fragmentClassOrigin != null)
				fragmentClass = (Class<? extends Fragment>) fragmentClassOrigin.getValue();
		}

		if(viewModelUpdatedState != 0L)
		{
			// Runs with whatever class, tag and fragment manager are current, nulls included.
			FragmentKt.replaceFragment(this.container, fragmentManager, fragmentClass, tagInfo, true, false, null, true, 0);
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if(dirtyFlags != 0L)
				return true;
			return false;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	static
	{
		INCLUDES = null;
		VIEWS_WITH_IDS = null;
	}
}
