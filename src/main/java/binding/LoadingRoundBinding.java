package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout_loading_round (base_impl module): the round progress, same slots as the loading view. */
public class LoadingRoundBinding extends LoadingViewBinding {
  public LoadingRoundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
