/*
 * Base for the library page binding. It holds the FrameLayout that receives the page's fragment,
 * plus the view model and fragment manager variables that LibraryBindingImpl's setters assign.
 */
package app.userassets.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.user_assets_impl.page.library.LibraryViewModel;

public abstract class LibraryBindingBase extends ViewDataBinding
{
	public final FrameLayout container;
	public LibraryViewModel libraryViewModel;
	public FragmentManager fragmentManager;

	public LibraryBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container)
	{
		super(bindingComponent, root, localFieldCount);
		this.container = container;
	}
}
