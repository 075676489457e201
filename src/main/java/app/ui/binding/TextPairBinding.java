/*
 * Holds a title and a subtitle TextView and a DetailGuide variable that subclasses store through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.alrinex.DetailGuide;

public abstract class TextPairBinding extends ViewDataBinding {

  public final TextView subtitleText;

  public final TextView titleText;

  public DetailGuide viewModel;

  /**
   * The title comes before the subtitle in the parameters, although the fields are declared the
   * other way round.
   */
  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(DetailGuide viewModel);
}
