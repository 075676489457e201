/*
 * Base binding for an edit screen. It exposes a plain edit field, the binding of an included tool
 * bar layout and a slot for the EditViewModel.
 */
package app.settings.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.settings_impl.edit.EditViewModel;

import binding.LayoutToolBarBinding;

public abstract class AbstractEditBinding extends ViewDataBinding {
  public EditViewModel viewModel;

  public final EditText editText;

  public final LayoutToolBarBinding toolBar;

  public AbstractEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, LayoutToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.toolBar = toolBar;
  }
}
